package co.classplus.app.data.model.login_signup_otp;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class OrgDetailsResponse extends BaseResponseModel {

    /**
     * Null when "data" is missing. The getter's name differs from the field's, so rename both
     * together.
     */
    @Expose @SerializedName("data") private OrgDetailsData data;

    public OrgDetailsData getOrgDetailsData() { return data; }

    /** The organisation the app belongs to. */
    public static class OrgDetailsData {
        /**
         * Read from "orgDetails".
         */
        @Expose @SerializedName("orgDetails") private OrganizationDetails organizationDetails;

        public OrganizationDetails getOrganizationDetails() { return organizationDetails; }
    }
}
