package co.classplus.app.data.model.grow.videos;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class GrowVideoTemplateFormModel extends BaseResponseModel {

    /**
     * The field name differs from the JSON key, so the SerializedName must stay.
     */
    @Expose @SerializedName("data") private TemplateForm videoTemplateFormModel;

    public TemplateForm getVideoTemplateFormModel() { return videoTemplateFormModel; }
}
