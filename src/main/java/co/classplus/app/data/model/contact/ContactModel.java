/*
 * Holds a contact's name, mobile and e-mail strings, which can be copied, sorted and passed as a
 * Parcelable. Sorting compares names case-insensitively with null treated as empty. The parcel
 * constructor reads the strings in the same order that writeToParcel writes them.
 */
package co.classplus.app.data.model.contact;

/** A phone contact picked to be added: its name, mobile number and e-mail. */
public class ContactModel implements android.os.Parcelable, Comparable<ContactModel> {

    private String name;
    private String mobile;
    private String email;

    public ContactModel() {
    }

    /**
     * Copies the three string references field by field; other must not be null.
     */
    public ContactModel(ContactModel other) {
        this.name = other.name;
        this.mobile = other.mobile;
        this.email = other.email;
    }

    /** Contacts sort by name, ignoring case; a contact without a name comes first. */
    @Override
    public int compareTo(ContactModel other) {
        // Names that differ only in case compare as 0, for example "Ravi" and "ravi", so their
        // relative order depends on the sort used; a null other throws.
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Reads name, mobile and email in exactly the order writeToParcel writes them; reordering
     * either side would swap the fields.
     */
    protected ContactModel(android.os.Parcel in) {
        name = in.readString();
        mobile = in.readString();
        email = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(android.os.Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };
}
