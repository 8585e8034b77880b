/*
 * Wraps a TrialClassDeeplinkDataModel under "data" on top of the fields of BaseResponseModel;
 * getData is null when the key is absent.
 */
package co.classplus.app.data.model.livesession;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class TrialClassDeeplinkResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private TrialClassDeeplinkDataModel data;

    public TrialClassDeeplinkDataModel getData() { return data; }
}
