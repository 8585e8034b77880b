/*
 * Wraps DeviceAttestationData under the JSON key "data", alongside whatever BaseResponseModel
 * reads from the same body. getData() returns null when that key is absent, so check it before
 * reading the verdict.
 */
package co.classplus.app.data.model.safetynet;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's verdict on a device-integrity report. */
public class DeviceAttestationResponse extends BaseResponseModel {

    @Expose
    @SerializedName("data")
    private DeviceAttestationData data;

    public DeviceAttestationData getData() {
        return data;
    }

    public void setData(DeviceAttestationData data) {
        this.data = data;
    }
}
