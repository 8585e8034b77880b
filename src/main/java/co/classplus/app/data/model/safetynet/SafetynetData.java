package co.classplus.app.data.model.safetynet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device-integrity report posted to the server: the integrity token (null when none could be
 * had), the app's package hash, and why no token came, if so.
 */
public class SafetynetData {

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("packageHashcode")
    private String packageHashcode;

    @Expose
    @SerializedName("error")
    private SafetynetError error;

    /**
     * For a report with nothing to explain; it passes null as the error.
     */
    public SafetynetData(String token, String packageHashcode) {
        this(token, packageHashcode, null);
    }

    /**
     * No argument is checked, and any of them may be null.
     */
    public SafetynetData(String token, String packageHashcode, SafetynetError error) {
        this.token = token;
        this.packageHashcode = packageHashcode;
        this.error = error;
    }

    public String getToken() {
        return token;
    }

    public String getPackageHashcode() {
        return packageHashcode;
    }

    public SafetynetError getError() {
        return error;
    }
}
