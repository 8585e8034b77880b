/*
 * Adds the integrity settings, under the "data" key, to whatever BaseResponseModel declares;
 * getData returns null when that key is absent.
 */
package co.classplus.app.data.model.dynamiccards.safetynet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class SafetyNetBaseResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private SafetyNetConfigModel data;

    public SafetyNetConfigModel getData() { return data; }
}
