package co.classplus.app.data.model.studentprofile.info;

import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: one field of a profile section, as the server describes it. */
public class InfoItemModel {

    @SerializedName("orgId")
    private int orgId;
    @SerializedName("sectionId")
    private int sectionId;
    @SerializedName("subSectionId")
    private int subSectionId;
    @SerializedName("isActive")
    private int isActive;
    @SerializedName("isValueEditable")
    private int isValueEditable;
    @SerializedName("type")
    private String type;
    @SerializedName("value")
    private String value;
    @SerializedName("key")
    private String key;
    @SerializedName("paymentMethodKey")
    private String paymentMethodKey;

    public int getOrgId() { return orgId; }

    public int getSectionId() { return sectionId; }

    public int getSubSectionId() { return subSectionId; }

    public int isActive() { return isActive; }

    public int isValueEditable() { return isValueEditable; }

    public String getType() { return type; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public String getKey() { return key; }

    public String getPaymentMethodKey() { return paymentMethodKey; }
}
