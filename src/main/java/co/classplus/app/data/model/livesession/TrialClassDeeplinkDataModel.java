/*
 * Gson fills the session, title and course, and setCourseId then lets the caller overwrite the
 * course with the one the deeplink named.
 */
package co.classplus.app.data.model.livesession;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The live session a trial-class deeplink opens, with the course the deeplink named. */
public class TrialClassDeeplinkDataModel {

    @Expose @SerializedName("sessionId") private String sessionId;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("courseId") private String courseId;

    public String getSessionId() { return sessionId; }
    public String getTitle() { return title; }
    public String getCourseId() { return courseId; }
    /**
     * The only setter; sessionId and title stay as parsed.
     */
    public void setCourseId(String courseId) { this.courseId = courseId; }
}
