/*
 * One question of the customer-feedback questionnaire, as the server sends it under
 * CustomerFeedbackResponseModel's "data" key and as it is carried in a Parcel. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, and each option goes
 * through Option's own Parcelable code.
 */
package co.classplus.app.data.model.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** One question of the customer-feedback questionnaire with its options. */
public class CustomerFeedbackModel implements Parcelable {
    private Integer id;
    private String heading;
    private String subHeading;
    /** 1 when more than one option may be picked. */
    private Integer isMultiselect;
    private ArrayList<Option> options;

    public Integer getId() { return id; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public Integer getIsMultiselect() { return isMultiselect; }
    public ArrayList<Option> getOptions() { return options; }

    protected CustomerFeedbackModel(Parcel in) {
        // readValue, paired with writeValue, restores a boxed Integer together with null, which
        // readInt and writeInt could not carry.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        heading = in.readString();
        subHeading = in.readString();
        isMultiselect = (Integer) in.readValue(Integer.class.getClassLoader());
        // A list written as null comes back null. Each option is rebuilt by Option.CREATOR, and
        // Option does not write isSelected, so a picked option comes back unpicked.
        options = in.createTypedArrayList(Option.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(heading);
        dest.writeString(subHeading);
        dest.writeValue(isMultiselect);
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<CustomerFeedbackModel> CREATOR = new Creator<CustomerFeedbackModel>() {
        @Override
        public CustomerFeedbackModel createFromParcel(Parcel in) { return new CustomerFeedbackModel(in); }

        @Override
        public CustomerFeedbackModel[] newArray(int size) { return new CustomerFeedbackModel[size]; }
    };
}
