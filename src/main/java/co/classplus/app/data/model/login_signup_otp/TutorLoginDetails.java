/*
 * Gson model of a tutor's login answer: the inherited user, token and organisation fields plus the
 * tutor id and premium plan fields, filled from the "data" object when parseUserDetailsV2 finds
 * the tutor user type.
 */
package co.classplus.app.data.model.login_signup_otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The login details of a tutor (user type Tutor); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class TutorLoginDetails extends UserLoginDetails {

    @Expose @SerializedName("tutorId") private int tutorId;
    @Expose @SerializedName("premiumType") private String premiumType;
    /**
     * Boxed Long, so an absent "premiumExpiry" stays null rather than becoming 0.
     */
    @Expose @SerializedName("premiumExpiry") private Long premiumExpiry;
    @Expose @SerializedName("premiumStatus") private int premiumStatus;

    public int getTutorId() { return tutorId; }
    public void setTutorId(int tutorId) { this.tutorId = tutorId; }
    public void setPremiumType(String premiumType) { this.premiumType = premiumType; }
    public void setPremiumExpiry(Long premiumExpiry) { this.premiumExpiry = premiumExpiry; }
    public void setPremiumStatus(int premiumStatus) { this.premiumStatus = premiumStatus; }
}
