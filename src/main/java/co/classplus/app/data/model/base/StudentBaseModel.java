package co.classplus.app.data.model.base;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student: the user's own fields and the student id the batches and fee screens key on. */
public class StudentBaseModel extends UserBaseModel {

    @Expose @SerializedName("studentId") private int studentId;

    public StudentBaseModel() {
    }

    /**
     * The superclass fields are read first, then studentId, which matches writeToParcel. Change
     * both methods together.
     */
    protected StudentBaseModel(Parcel in) {
        super(in);
        studentId = in.readInt();
    }

    public int getStudentId() { return studentId; }
    public void setStudentId(int studentId) { this.studentId = studentId; }
    /** The text a student's row in a pick list shows: the name. */
    public String getItemName() { return getName(); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(studentId);
    }

    /**
     * The class has its own CREATOR, so a parcelled student comes back as a StudentBaseModel with
     * its studentId.
     */
    public static final Creator<StudentBaseModel> CREATOR = new Creator<StudentBaseModel>() {
        @Override
        public StudentBaseModel createFromParcel(Parcel in) {
            return new StudentBaseModel(in);
        }

        @Override
        public StudentBaseModel[] newArray(int size) {
            return new StudentBaseModel[size];
        }
    };
}
