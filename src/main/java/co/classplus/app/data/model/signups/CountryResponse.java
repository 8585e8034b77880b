/*
 * Holds one row of the country picker. Gson fills it from the JSON keys countryFlag, countryname,
 * countryISO and isHeader, and it travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (flag, name,
 * ISO, header), because a Parcel is read back strictly in write order.
 */
package co.classplus.app.data.model.signups;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A country the sign-up screens offer: its flag, name and dialling code. */
public class CountryResponse implements Parcelable {

    @Expose @SerializedName("countryFlag") private String countryFlag;
    @Expose @SerializedName("countryname") private String countryname;
    @Expose @SerializedName("countryISO") private String countryISO;
    /** A letter heading in the picker's list rather than a country. */
    @Expose @SerializedName("isHeader") private boolean isHeader;

    /**
     * This no-argument constructor lets Gson and callers create an empty instance and fill it
     * through the setters.
     */
    public CountryResponse() {
    }

    protected CountryResponse(Parcel in) {
        countryFlag = in.readString();
        countryname = in.readString();
        countryISO = in.readString();
        isHeader = in.readInt() == 1;
    }

    public String getCountryFlag() { return countryFlag; }
    public void setCountryFlag(String countryFlag) { this.countryFlag = countryFlag; }
    public String getCountryname() { return countryname; }
    public void setCountryname(String countryname) { this.countryname = countryname; }
    public String getCountryISO() { return countryISO; }
    public void setCountryISO(String countryISO) { this.countryISO = countryISO; }
    public boolean isHeader() { return isHeader; }
    public void setHeader(boolean header) { isHeader = header; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryFlag);
        dest.writeString(countryname);
        dest.writeString(countryISO);
        // The boolean is written as an int. Any value other than 1 reads back as false in the
        // Parcel constructor.
        dest.writeInt(isHeader ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<CountryResponse> CREATOR = new Creator<CountryResponse>() {
        @Override
        public CountryResponse createFromParcel(Parcel in) {
            return new CountryResponse(in);
        }

        @Override
        public CountryResponse[] newArray(int size) {
            return new CountryResponse[size];
        }
    };
}
