/*
 * Describes one field of a profile section as the server sends it, and lets the field travel in a
 * Parcel. Flags such as isActive, isValueEditable, showOnlyOnEdit and isMandatory are held as ints
 * rather than booleans. Only value and uploadFile have setters, for what the user types or picks;
 * every other property has just a getter. The Parcel constructor and writeToParcel must list the
 * same fields in the same order, and CREATOR ties them together when Android rebuilds the object.
 */
package co.classplus.app.data.model.studentprofile.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: one field of a profile section, as the server describes it. */
public class InfoItemModel implements Parcelable {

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
    @SerializedName("id")
    private int id;
    @SerializedName("subSectionName")
    private String subSectionName;
    @SerializedName("value2")
    private String value2;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("showOnlyOnEdit")
    private int showOnlyOnEdit;
    @SerializedName("signedUp")
    private int signedUp;
    /**
     * An Integer, not an int, so a reply without a parent leaves it null instead of 0; the Parcel
     * code keeps that null through writeValue and readValue.
     */
    @SerializedName("parentId")
    private Integer parentId;
    @SerializedName("isMandatory")
    private int isMandatory;
    @SerializedName("placeHolder")
    private String placeHolder;
    /** A radio or drop-down field's choices: a JSON array of {label, value, key}. */
    @SerializedName("options")
    private String options;
    /** Set on this device when a file is picked for the field: its value is a local path to upload. */
    private transient boolean uploadFile;

    public int getOrgId() { return orgId; }
    public int getSectionId() { return sectionId; }
    public int getSubSectionId() { return subSectionId; }
    /**
     * The getters named is... return the raw int from the reply, not a boolean, so callers compare
     * the number themselves.
     */
    public int isActive() { return isActive; }
    public int isValueEditable() { return isValueEditable; }
    public String getType() { return type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getKey() { return key; }
    public String getPaymentMethodKey() { return paymentMethodKey; }
    public int getId() { return id; }
    public String getSubSectionName() { return subSectionName; }
    public String getValue2() { return value2; }
    public String getIconUrl() { return iconUrl; }
    public int getShowOnlyOnEdit() { return showOnlyOnEdit; }
    public int getSignedUp() { return signedUp; }
    public Integer getParentId() { return parentId; }
    public int isMandatory() { return isMandatory; }
    public String getPlaceHolder() { return placeHolder; }
    public String getOptions() { return options; }
    public boolean getUploadFile() { return uploadFile; }
    public void setUploadFile(boolean uploadFile) { this.uploadFile = uploadFile; }

    /**
     * Lets code create an empty field and fill it by hand; every property starts at 0, null or
     * false.
     */
    public InfoItemModel() {
    }

    /**
     * Reads the nineteen parcelled fields in the order writeToParcel writes them. uploadFile is
     * not among them, so a rebuilt field always starts with it false, and a picked local file is
     * no longer marked for upload.
     */
    protected InfoItemModel(Parcel in) {
        orgId = in.readInt();
        sectionId = in.readInt();
        subSectionId = in.readInt();
        isActive = in.readInt();
        isValueEditable = in.readInt();
        type = in.readString();
        value = in.readString();
        key = in.readString();
        paymentMethodKey = in.readString();
        id = in.readInt();
        subSectionName = in.readString();
        value2 = in.readString();
        iconUrl = in.readString();
        showOnlyOnEdit = in.readInt();
        signedUp = in.readInt();
        // readValue returns the boxed Integer, or the null that writeValue stored with its type
        // tag, so a missing parent stays missing.
        parentId = (Integer) in.readValue(Integer.class.getClassLoader());
        isMandatory = in.readInt();
        placeHolder = in.readString();
        options = in.readString();
    }

    /**
     * Writes ints and strings in the order the Parcel constructor reads them; the transient
     * uploadFile is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orgId);
        dest.writeInt(sectionId);
        dest.writeInt(subSectionId);
        dest.writeInt(isActive);
        dest.writeInt(isValueEditable);
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(key);
        dest.writeString(paymentMethodKey);
        dest.writeInt(id);
        dest.writeString(subSectionName);
        dest.writeString(value2);
        dest.writeString(iconUrl);
        dest.writeInt(showOnlyOnEdit);
        dest.writeInt(signedUp);
        dest.writeValue(parentId);
        dest.writeInt(isMandatory);
        dest.writeString(placeHolder);
        dest.writeString(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InfoItemModel> CREATOR = new Creator<InfoItemModel>() {
        @Override
        public InfoItemModel createFromParcel(Parcel in) {
            return new InfoItemModel(in);
        }

        @Override
        public InfoItemModel[] newArray(int size) {
            return new InfoItemModel[size];
        }
    };
}
