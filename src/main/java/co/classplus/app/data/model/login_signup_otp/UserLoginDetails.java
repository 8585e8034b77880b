package co.classplus.app.data.model.login_signup_otp;

import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.model.signups.CountryResponse;
import co.classplus.app.utils.AppConstants;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A signed-in user as the login calls return them: the user, the access token and the
 * organisation. The server wraps them in {"data": {"user": {...}, "token": "...",
 * "countryList": [...]}}; the user object also says whether the number is known ("exists") and
 * whether its owner finished sign-up ("signedUp").
 */
public class UserLoginDetails {

    private static final Gson GSON = new Gson();

    @Expose @SerializedName("user") private UserBaseModel user;
    @Expose @SerializedName("token") private String token;
    @Expose @SerializedName("organizationDetails") private OrganizationDetails organizationDetails;
    /**
     * There is no getter. parseNotificationCount reads this field, and it is 0 when the key is
     * missing.
     */
    @Expose @SerializedName("notificationCount") private int notificationCount;

    public UserBaseModel getUser() { return user; }
    public void setUser(UserBaseModel user) { this.user = user; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public OrganizationDetails getOrganizationDetails() { return organizationDetails; }
    public void setOrganizationDetails(OrganizationDetails organizationDetails) { this.organizationDetails = organizationDetails; }

    /** What the verify call tells about the number or e-mail entered. */
    public static class User implements Serializable {
        /**
         * These ints read 0 when their keys are missing, so a missing flag looks the same as 0.
         */
        @Expose @SerializedName("exists") private int exists;
        @Expose @SerializedName("signedUp") private int signedUp;
        @Expose @SerializedName("type") private int type;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("mobile") private String mobile;
        @Expose @SerializedName("email") private String email;
        @Expose @SerializedName("countryExt") private String countryExt;

        public int getExists() { return exists; }
        public int getSignedUp() { return signedUp; }
        public int getType() { return type; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getEmail() { return email; }
        public String getCountryExt() { return countryExt; }

        /** The number with its country code in front, as the server stores it (e.g. "919876543210"). */
        public String getFullMobileNo() {
            // A missing part counts as empty, so a null mobile gives just the country code and
            // never the text "null".
            return (countryExt == null ? "" : countryExt) + (mobile == null ? "" : mobile);
        }
    }

    /**
     * Returns data only when it is an object. A null answer, a missing key, or a JSON null or
     * array under "data" all give null.
     */
    private static JsonObject data(JsonObject response) {
        if (response == null) return null;
        JsonElement data = response.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** The user the verify call found, or null when the answer names none. */
    public static User parseUser(JsonObject response) {
        JsonObject data = data(response);
        // The type is checked as well, because a string or array under "user" would make fromJson
        // fail.
        if (data == null || !data.has("user") || !data.get("user").isJsonObject()) return null;
        return GSON.fromJson(data.get("user"), User.class);
    }

    /** The countries the server offers for sign-up, or null when it sends none. */
    public static ArrayList<CountryResponse> parseCountryList(JsonObject response) {
        JsonObject data = data(response);
        // Requires an array, so any other value gives null instead of a parse failure.
        if (data == null || !data.has("countryList") || !data.get("countryList").isJsonArray()) return null;
        return GSON.fromJson(data.get("countryList"), new TypeToken<ArrayList<CountryResponse>>() {}.getType());
    }

    /**
     * The signed-in user's details, as the subclass of their type (tutor, student, parent or
     * guest); null when the answer holds no user.
     */
    public static UserLoginDetails parseUserDetailsV2(JsonObject response) {
        JsonObject data = data(response);
        if (data == null || !data.has("user") || !data.get("user").isJsonObject()) return null;
        // A missing type gives 0. A type matching none of the four falls back to the base class. A
        // JSON null or non-numeric type makes getAsInt throw.
        int type = data.getAsJsonObject("user").has("type") ? data.getAsJsonObject("user").get("type").getAsInt() : 0;
        Class<? extends UserLoginDetails> kind = UserLoginDetails.class;
        if (type == AppConstants.UserType.TUTOR.getValue()) kind = TutorLoginDetails.class;
        else if (type == AppConstants.UserType.STUDENT.getValue()) kind = StudentLoginDetails.class;
        else if (type == AppConstants.UserType.PARENT.getValue()) kind = ParentLoginDetails.class;
        else if (type == AppConstants.UserType.GUEST.getValue()) kind = GuestLoginDetails.class;
        // The whole data object is parsed, not just "user". So token, organizationDetails and the
        // subclass ids come from data's top level, next to user.
        return GSON.fromJson(data, kind);
    }

    /** The details that the user-details call returns, in the same form as the login answer. */
    public static UserLoginDetails parseUserDetails(JsonObject response) {
        // Both answers go through one parser, so a change to parseUserDetailsV2 changes this as
        // well.
        return parseUserDetailsV2(response);
    }

    /** The organisation's voice-notes flag (1 on, 0 off), as the data manager stores it. */
    public static int parseIsVoiceNotesEnabled(OrganizationDetails organizationDetails) {
        // A null organisation throws NullPointerException, so check it before calling.
        return organizationDetails.getIsVoiceNotesEnabled();
    }

    /** The organisation's notifications flag (1 on, 0 off), as the data manager stores it. */
    public static int parseIsNotificationEnabled(OrganizationDetails organizationDetails) {
        return organizationDetails.getIsNotificationEnabled();
    }

    /** The unread notifications the user-details answer counts. */
    public static int parseNotificationCount(UserLoginDetails userLoginDetails) {
        // 0 when the answer omits the count. A null argument throws NullPointerException.
        return userLoginDetails.notificationCount;
    }
}
