/*
 * Being Parcelable, the pair can travel in an Intent or Bundle between screens. writeToParcel
 * writes sessionId and then courseId, and the parcel constructor reads them back in that order.
 * CREATOR builds single instances and arrays from a parcel.
 */
package co.classplus.app.data.model.livesession;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A trial live class a deeplink asked for before login ("OPEN_TRIAL_CLASS_REQUEST"): the session
 * to open and the course it belongs to. Login hands it on to the home screen.
 */
public class TrialLiveClassData implements Parcelable {

    private String sessionId;
    private String courseId;

    public TrialLiveClassData(String sessionId, String courseId) {
        this.sessionId = sessionId;
        this.courseId = courseId;
    }

    /**
     * Must read in the same order that writeToParcel writes; swapping these two lines would swap
     * the session and the course.
     */
    protected TrialLiveClassData(Parcel in) {
        sessionId = in.readString();
        courseId = in.readString();
    }

    public String getSessionId() { return sessionId; }
    public String getCourseId() { return courseId; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(courseId);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<TrialLiveClassData> CREATOR = new Creator<TrialLiveClassData>() {
        @Override
        public TrialLiveClassData createFromParcel(Parcel in) { return new TrialLiveClassData(in); }

        @Override
        public TrialLiveClassData[] newArray(int size) { return new TrialLiveClassData[size]; }
    };
}
