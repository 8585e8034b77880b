package co.classplus.app.data.model.jwplayer;

import java.io.Serializable;

/**
 * One piece of viewing activity on a content item (a view with its watched duration and last
 * position, or a play count) that the player reports to the server.
 */
public class SubscriberData implements Serializable {
    /**
     * Boxed, so an unset id or type is null rather than 0.
     */
    private Integer courseId;
    private Integer contentId;
    private Integer contentType;
    /** "view" or "count". */
    private String activityType;
    private Integer sourceType;
    /** Seconds watched. */
    private long duration;
    /** The position, in seconds, where watching stopped. */
    private long lastSeek;

    public Integer getCourseId() { return courseId; }
    public void setCourseId(Integer courseId) { this.courseId = courseId; }
    public Integer getContentId() { return contentId; }
    public void setContentId(Integer contentId) { this.contentId = contentId; }
    public Integer getContentType() { return contentType; }
    public void setContentType(Integer contentType) { this.contentType = contentType; }
    public String getActivityType() { return activityType; }
    public void setActivityType(String activityType) { this.activityType = activityType; }
    public Integer getSourceType() { return sourceType; }
    public void setSourceType(Integer sourceType) { this.sourceType = sourceType; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public long getLastSeek() { return lastSeek; }
    public void setLastSeek(long lastSeek) { this.lastSeek = lastSeek; }
}
