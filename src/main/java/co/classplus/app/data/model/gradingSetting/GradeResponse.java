/*
 * Holds the organisation's GradingSetting under "data". getGrades returns null when the key is
 * absent, and setGrades replaces the whole setting on this object.
 */
package co.classplus.app.data.model.gradingSetting;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class GradeResponse extends BaseResponseModel {
    @Expose @SerializedName("data") private GradingSetting grades;

    public GradingSetting getGrades() { return grades; }
    public void setGrades(GradingSetting grades) { this.grades = grades; }
}
