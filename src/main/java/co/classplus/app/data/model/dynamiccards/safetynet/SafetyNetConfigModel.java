/*
 * Gson fills these settings. Getters read the private fields, while isPlayIntegrityOn is also a
 * public field that anyone can change.
 */
package co.classplus.app.data.model.dynamiccards.safetynet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device-integrity settings the server hands the home screen: the attestation key, the nonce
 * to sign, the cloud project and whether Play Integrity is used (1) rather than SafetyNet.
 */
public class SafetyNetConfigModel {

    @Expose @SerializedName("apiKey") private String apiKey;
    @Expose @SerializedName("nonce") private String nonce;
    @Expose @SerializedName("projectId") private String projectId;
    /**
     * A primitive int, so a missing key leaves 0 and never null; any value other than 1 falls
     * outside the Play Integrity case.
     */
    @Expose @SerializedName("isPlayIntegrityOn") public int isPlayIntegrityOn;

    public String getApiKey() { return apiKey; }
    public String getNonce() { return nonce; }
    public String getProjectId() { return projectId; }
    public int isPlayIntegrityOn() { return isPlayIntegrityOn; }
}
