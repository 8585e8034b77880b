/*
 * Reads the server's answer to a lead request, data.lead_link, by field name, since neither field
 * has a SerializedName; renaming either field breaks the mapping.
 */
package co.classplus.app.data.model.payments.ezcred;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class CreateLeadResponse extends BaseResponseModel {
    private LeadData data;

    public LeadData getData() {
        return data;
    }

    /** The lead the server made: the page the user is sent to. */
    public static class LeadData {
        private String lead_link;

        public String getLead_link() {
            return lead_link;
        }
    }
}
