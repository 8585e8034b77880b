/*
 * Carries the server's answer about a course's running live session: the JSON "data" object is
 * read into an ExistingData, next to whatever BaseResponseModel holds.
 */
package co.classplus.app.data.model.livesession.models.getExistingSession;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.livesession.getExistingSession.ExistingData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class GetExistingSessionResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private ExistingData existingData;

    public ExistingData getExistingData() { return existingData; }
}
