/*
 * Base of the response models in this package. Gson fills status and message from the answer, and
 * subclasses such as AuthTokenModel and NameIdModel add their own data field beside these two.
 */
package co.classplus.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The envelope every server answer carries: its status and message. */
public class BaseResponseModel {

    /**
     * Kept as the string the server sends; it is null when the key is absent.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
