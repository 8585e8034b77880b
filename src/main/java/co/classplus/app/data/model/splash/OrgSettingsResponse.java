/*
 * Gson reads the organisation's settings object from the JSON key "data" into OrgSettings.
 * OrgSettings keeps strings for country and time formatting and boxed Integers for the flags. A
 * missing key leaves null, and unboxing a null throws. So a caller must compare against 1 or check
 * for null before treating a flag as a number.
 */
package co.classplus.app.data.model.splash;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class OrgSettingsResponse extends BaseResponseModel {

    @Expose @SerializedName("data") private OrgSettings data;

    public OrgSettings getData() { return data; }
    public void setData(OrgSettings data) { this.data = data; }

    /** The organisation's login and display settings; a flag is 1 (yes), 0 (no) or absent. */
    public static class OrgSettings {
        @Expose @SerializedName("countryCode") private String countryCode;
        @Expose @SerializedName("countryISO") private String countryISO;
        @Expose @SerializedName("dateTimeStamp") private String dateTimeStamp;
        @Expose @SerializedName("timeFormat") private String timeFormat;
        /**
         * Integer.valueOf(1).equals(isEmailRequired()) is false for both 0 and a missing key.
         * isEmailRequired() == 1, by contrast, throws a NullPointerException when the key is
         * missing.
         */
        @Expose @SerializedName("isEmailRequired") private Integer isEmailRequired;
        @Expose @SerializedName("isParentLoginAvailable") private Integer isParentLoginAvailable;
        @Expose @SerializedName("isRetryViaCallEnabled") private Integer isRetryViaCallEnabled;
        @Expose @SerializedName("isMobileVerificationRequired") private Integer isMobileVerificationRequired;
        @Expose @SerializedName("saveUserInfoType") private Integer saveUserInfoType;
        @Expose @SerializedName("isSecondaryVisible") private Integer isSecondaryVisible;
        @Expose @SerializedName("safetyNetRetryEnabled") private Integer safetyNetRetryEnabled;

        public String getCountryCode() { return countryCode; }
        public String getCountryISO() { return countryISO; }
        public String getDateTimeStamp() { return dateTimeStamp; }
        public String getTimeFormat() { return timeFormat; }
        /**
         * Several getters use the is- prefix yet return Integer, not boolean, so they cannot stand
         * directly in an if condition.
         */
        public Integer isEmailRequired() { return isEmailRequired; }
        public Integer isParentLoginAvailable() { return isParentLoginAvailable; }
        public Integer isRetryViaCallEnabled() { return isRetryViaCallEnabled; }
        public Integer isMobileVerificationRequired() { return isMobileVerificationRequired; }
        public Integer getSaveUserInfoType() { return saveUserInfoType; }
        public Integer isSecondaryVisible() { return isSecondaryVisible; }
        public Integer getSafetyNetRetryEnabled() { return safetyNetRetryEnabled; }
    }
}
