/*
 * Gson fills this model of a batch test, and it is Parcelable so it can be handed between screens.
 * writeToParcel writes its ten fields, and the Parcel constructor reads them back, in one fixed
 * order. The two must change together, because any mismatch makes every later read take the wrong
 * bytes.
 */
package co.classplus.app.data.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A test of a batch: its kind, schedule, attempts and who set it. */
public class TestBaseModel implements Parcelable {

    /** When a test runs, relative to now: the server's testDateType is the ordinal. */
    public enum TestDateType { UpComing, Completed, OnGoing }

    @Expose @SerializedName("batchTestId") private int batchTestId;
    @Expose @SerializedName("testName") private String testName;
    @Expose @SerializedName("tutorName") private String tutorName;
    @Expose @SerializedName("testType") private int testType;
    @Expose @SerializedName("onlineTestType") private int onlineTestType;
    /**
     * Kept as the raw int from the server; map it through TestDateType.values() to get the enum.
     */
    @Expose @SerializedName("testDateType") private int testDateType;
    @Expose @SerializedName("startTime") private String startTime;
    @Expose @SerializedName("endTime") private String endTime;
    /**
     * A long, so it goes through writeLong and readLong; reading it with readInt would misalign
     * isAttempted, which comes after it.
     */
    @Expose @SerializedName("numberOfAttempts") private long numberOfAttempts;
    /**
     * The server sends this as an int, and it is kept as an int, not a boolean.
     */
    @Expose @SerializedName("isAttempted") private int isAttempted;

    public TestBaseModel() {
    }

    /**
     * Reads in writeToParcel's order: int, two strings, three ints, two strings, a long, then an
     * int.
     */
    protected TestBaseModel(Parcel in) {
        batchTestId = in.readInt();
        testName = in.readString();
        tutorName = in.readString();
        testType = in.readInt();
        onlineTestType = in.readInt();
        testDateType = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        numberOfAttempts = in.readLong();
        isAttempted = in.readInt();
    }

    public int getBatchTestId() { return batchTestId; }
    public void setBatchTestId(int batchTestId) { this.batchTestId = batchTestId; }
    public String getTestName() { return testName; }
    public void setTestName(String testName) { this.testName = testName; }
    public String getTutorName() { return tutorName; }
    public void setTutorName(String tutorName) { this.tutorName = tutorName; }
    public int getTestType() { return testType; }
    public void setTestType(int testType) { this.testType = testType; }
    public int getOnlineTestType() { return onlineTestType; }
    public void setOnlineTestType(int onlineTestType) { this.onlineTestType = onlineTestType; }
    /**
     * For example, a value of 1 maps to TestDateType.values()[1], which is Completed; 0 maps to
     * UpComing and 2 to OnGoing.
     */
    public int getTestDateType() { return testDateType; }
    public void setTestDateType(int testDateType) { this.testDateType = testDateType; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public long getNumberOfAttempts() { return numberOfAttempts; }
    public void setNumberOfAttempts(long numberOfAttempts) { this.numberOfAttempts = numberOfAttempts; }
    public int getIsAttempted() { return isAttempted; }
    public void setIsAttempted(int isAttempted) { this.isAttempted = isAttempted; }

    /**
     * Writes the same sequence the Parcel constructor reads, so a field added here also needs a
     * matching read there, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchTestId);
        dest.writeString(testName);
        dest.writeString(tutorName);
        dest.writeInt(testType);
        dest.writeInt(onlineTestType);
        dest.writeInt(testDateType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeLong(numberOfAttempts);
        dest.writeInt(isAttempted);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by name to rebuild a test; newArray gives an array of nulls of
     * the requested size.
     */
    public static final Creator<TestBaseModel> CREATOR = new Creator<TestBaseModel>() {
        @Override
        public TestBaseModel createFromParcel(Parcel in) {
            return new TestBaseModel(in);
        }

        @Override
        public TestBaseModel[] newArray(int size) {
            return new TestBaseModel[size];
        }
    };
}
