package co.classplus.app.data.model.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** One answer of a customer-feedback question; picking it may lead to a follow-up question. */
public class Option implements Parcelable {
    private Integer id;
    private String name;
    /** The question that follows when this option is picked; null when the questionnaire ends here. */
    private Integer childQuestionId;
    /** What the server records as the answer's text. */
    private String responseText;
    /** Where picking this option leads once the questionnaire is done. */
    private DeeplinkModel deeplinkModel;
    /** Whether the user has picked it (kept on the device only). */
    private transient boolean isSelected;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public Integer getChildQuestionId() { return childQuestionId; }
    public String getResponseText() { return responseText; }
    public DeeplinkModel getDeeplinkModel() { return deeplinkModel; }
    /**
     * Because the field is transient, Gson neither reads nor writes it; the selection is only ever
     * set on the device.
     */
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }

    /**
     * Reads in the order writeToParcel writes; isSelected is not parcelled, so a rebuilt option
     * starts unselected.
     */
    protected Option(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        // readValue keeps a null childQuestionId null, so the end of the questionnaire survives
        // the parcel.
        childQuestionId = (Integer) in.readValue(Integer.class.getClassLoader());
        responseText = in.readString();
        // A null deeplink comes back null; the class loader lets the parcel find DeeplinkModel's
        // CREATOR.
        deeplinkModel = in.readParcelable(DeeplinkModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(childQuestionId);
        dest.writeString(responseText);
        // Writes the deeplink in its own parcel form, so DeeplinkModel must stay Parcelable.
        dest.writeParcelable(deeplinkModel, flags);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) { return new Option(in); }

        @Override
        public Option[] newArray(int size) { return new Option[size]; }
    };
}
