/*
 * Gson fills the two fields from the JSON keys isDeviceVerified and message. isDeviceVerified is a
 * boxed Integer rather than a boolean, so it is null when the key is missing. Unboxing it into an
 * int without a check would throw a NullPointerException.
 */
package co.classplus.app.data.model.safetynet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Whether the server took the device as genuine, and what it said. */
public class DeviceAttestationData {

    @Expose
    @SerializedName("isDeviceVerified")
    private Integer isDeviceVerified;

    @Expose
    @SerializedName("message")
    private String message;

    public Integer getIsDeviceVerified() {
        return isDeviceVerified;
    }

    public void setIsDeviceVerified(Integer isDeviceVerified) {
        this.isDeviceVerified = isDeviceVerified;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
