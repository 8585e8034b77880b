/*
 * Request body for a shipment address as Gson writes it: each field is bound to its JSON key with
 * @SerializedName and marked @Expose, so it is kept when Gson is told to serialize only exposed
 * fields. ShipmentAddressModel extends it with an id for addresses already saved.
 * AddAddressActivity fills an instance from the form for both add and update, and reads the
 * subclass back to pre-fill the fields.
 */
package co.classplus.app.ui.common.videostore.batchdetail.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The body that adds or updates a student's shipment address. */
public class AddShipmentAddressModel {

    @Expose
    @SerializedName("recipientName")
    private String recipientName;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("line1")
    private String line1;

    @Expose
    @SerializedName("line2")
    private String line2;

    @Expose
    @SerializedName("landmark")
    private String landmark;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * Neither country nor addressTag is set by the address form, so both stay null in its
     * requests, and Gson leaves null fields out unless it is set to serialize nulls.
     */
    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("addressTag")
    private String addressTag;

    /**
     * An Integer rather than an int so the value can be absent; the form writes 1 for the default
     * address and 0 otherwise, and reading treats only 1 as default.
     */
    @Expose
    @SerializedName("defaultStatus")
    private Integer defaultStatus;

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAddressTag() {
        return addressTag;
    }

    public void setAddressTag(String addressTag) {
        this.addressTag = addressTag;
    }

    public Integer getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(Integer defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
