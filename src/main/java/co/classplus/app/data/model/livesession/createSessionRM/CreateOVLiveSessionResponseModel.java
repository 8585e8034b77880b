/*
 * Wraps a CreateData under the JSON key "data" on top of the fields of BaseResponseModel;
 * getCreateData is null when the key is absent.
 */
package co.classplus.app.data.model.livesession.createSessionRM;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class CreateOVLiveSessionResponseModel extends BaseResponseModel {
    @Expose @SerializedName("data") private CreateData createData;

    public CreateData getCreateData() { return createData; }
}
