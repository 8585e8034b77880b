/*
 * The app builds it with a code and a message, and it is written to JSON under the keys code and
 * message as the error of SafetynetData. code is a primitive int, so it reads as 0 when the key is
 * absent.
 */
package co.classplus.app.data.model.safetynet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Why no integrity token could be had: a code and its text. */
public class SafetynetError {

    public SafetynetError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
