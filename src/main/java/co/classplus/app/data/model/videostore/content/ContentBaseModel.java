package co.classplus.app.data.model.videostore.content;

import co.classplus.app.data.model.videostore.course.Label;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One item of a course's content, as the server lists it. */
public class ContentBaseModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("testId")
    private String testId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    // What the course screens and the offline download read of an item.
    @SerializedName("name") private String name;
    @SerializedName("description") private String description;
    @SerializedName("status") private Integer status;
    @SerializedName("url") private String url;
    @SerializedName("vidKey") private String vidKey;
    @SerializedName("duration") private String duration;
    /**
     * Primitive, so a missing key reads as 0, while the text duration beside it reads null.
     */
    @SerializedName("durationInMiliSecond") private long durationInMiliSecond;
    @SerializedName("courseName") private String courseName;
    /**
     * expiryDate and lastSeek are boxed and null when absent; unboxing either into a long throws.
     */
    @SerializedName("expiryDate") private Long expiryDate;
    @SerializedName("originalCourseId") private String originalCourseId;
    @SerializedName("host") private Integer host;
    @SerializedName("watermarkUrl") private String watermarkUrl;
    @SerializedName("lastSeek") private Long lastSeek;
    @SerializedName("videoCountAvailable") private Integer videoCountAvailable;
    @SerializedName("videoDurationAvailable") private Long videoDurationAvailable;
    /**
     * These maxima are primitives and read 0 when absent, while the available counts above them
     * are boxed and read null.
     */
    @SerializedName("videoMaxDuration") private long videoMaxDuration;
    @SerializedName("videoMaxCount") private int videoMaxCount;
    /**
     * The Integer flags here and below are read as JSON numbers; comparing one with == 1 unboxes
     * it and throws on null, so check for null or use equals.
     */
    @SerializedName("securedDownloads") private Integer securedDownloads;
    @SerializedName("isAllowOutSideAppPdfDownload") private Integer isAllowOutSideAppPdfDownload;

    public String getName() { return name; }
    public String getDescription() { return description; }
    public Integer getStatus() { return status; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getVidKey() { return vidKey; }
    public String getDuration() { return duration; }
    public long getDurationInMiliSecond() { return durationInMiliSecond; }
    public String getCourseName() { return courseName; }
    public Long getExpiryDate() { return expiryDate; }
    public String getOriginalCourseId() { return originalCourseId; }
    public Integer getHost() { return host; }
    public void setHost(Integer host) { this.host = host; }
    public String getWatermarkUrl() { return watermarkUrl; }
    public void setWatermarkUrl(String watermarkUrl) { this.watermarkUrl = watermarkUrl; }
    public Long getLastSeek() { return lastSeek; }
    public void setLastSeek(Long lastSeek) { this.lastSeek = lastSeek; }
    public Integer getVideoCountAvailable() { return videoCountAvailable; }
    public Long getVideoDurationAvailable() { return videoDurationAvailable; }
    public long getVideoMaxDuration() { return videoMaxDuration; }
    public int getVideoMaxCount() { return videoMaxCount; }
    public Integer getSecuredDownloads() { return securedDownloads; }
    public Integer isAllowOutSideAppPdfDownload() { return isAllowOutSideAppPdfDownload; }

    // What the content browser, the updates feed and their rows read of an item.
    @SerializedName("contentType") private int type;
    @SerializedName("courseLiveVideos") private Integer courseLiveVideos;
    @SerializedName("isGlobalCourse") private Integer isGlobalCourse;
    @SerializedName("resources") private ContentFolderResourceModel contentFolderResourceModel;
    @SerializedName("actionType") private String actionType;
    /**
     * Labels are written along with the item, so Label must stay Serializable or writing the item
     * throws NotSerializableException.
     */
    @SerializedName("tag") private Label tag;
    @SerializedName("emblem") private Label emblem;
    @SerializedName("emblem2") private Label emblem2;
    @SerializedName("emblem3") private Label emblem3;
    @SerializedName("emblemTrial") private Label emblemTrial;
    @SerializedName("thumbnailUrl") private String thumbnailUrl;
    /**
     * Read from the key isLocked; isLockedForStudent below is a separate key.
     */
    @SerializedName("isLocked") private Integer locked;
    @SerializedName("isLockedForStudent") private Integer isLockedForStudent;
    @SerializedName("thresholdText") private String thresholdText;
    @SerializedName("thresholdColor") private String thresholdColor;
    @SerializedName("videoCountKey") private String videoCountKey;
    @SerializedName("videoCountColor") private String videoCountColor;
    @SerializedName("videoDurationKey") private String videoDurationKey;
    @SerializedName("videoDurationColor") private String videoDurationColor;
    @SerializedName("isDownloadable") private Integer isDownloadable;
    @SerializedName("videoType") private Integer videoType;
    @SerializedName("isAgora") private Integer isAgora;
    @SerializedName("createdAt") private String createdAt;
    @SerializedName("createdByText") private String createdByText;
    @SerializedName("isDeletable") private Integer isDeletable;
    @SerializedName("format") private String format;
    /**
     * Attempt counts are primitives, so a missing key reads as 0 attempts remaining.
     */
    @SerializedName("totalAttempts") private int totalAttempts;
    @SerializedName("numberOfAttemptsRemaining") private int numberOfAttemptsRemaining;
    /**
     * Marks are boxed and null when absent; a percentage needs both set and maxMarks above 0, e.g.
     * 18 of 24 is 75%.
     */
    @SerializedName("scoredMarks") private Double scoredMarks;
    @SerializedName("maxMarks") private Double maxMarks;
    @SerializedName("typeOfTest") private Integer typeOfTest;
    /**
     * Reads 0 when absent and can be overwritten through setCourseId.
     */
    @SerializedName("courseId") private int courseId;
    @SerializedName("scheduledMessage") private String scheduledMessage;
    /**
     * The -1 default holds when the key is absent or null, because Gson leaves a primitive field
     * alone on a JSON null; a real id is read over it.
     */
    @SerializedName("contentCourseId") private int contentCourseId = -1;
    @SerializedName("isSamplingEnabled") private Integer isSamplingEnabled;
    @SerializedName("samplingDuration") private long samplingDuration;
    @SerializedName("sourceType") private Integer sourceType;
    /**
     * An int flag, 0 when absent, unlike the boxed flags around it.
     */
    @SerializedName("isTestNative") private int isTestNative;
    @SerializedName("cmsAccessToken") private String cmsAccessToken;
    @SerializedName("testUrl") private String testUrl;
    @SerializedName("solutionUrl") private String solutionUrl;

    /**
     * Returns the value of the JSON key contentType; no key named type is read.
     */
    public int getType() { return type; }
    public Integer getCourseLiveVideos() { return courseLiveVideos; }
    public Integer isGlobalCourse() { return isGlobalCourse; }
    public ContentFolderResourceModel getContentFolderResourceModel() { return contentFolderResourceModel; }
    public String getActionType() { return actionType; }
    public Label getTag() { return tag; }
    public Label getEmblem() { return emblem; }
    public Label getEmblem2() { return emblem2; }
    public Label getEmblem3() { return emblem3; }
    public Label getEmblemTrial() { return emblemTrial; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public Integer getLocked() { return locked; }
    public Integer isLockedForStudent() { return isLockedForStudent; }
    public String getThresholdText() { return thresholdText; }
    public String getThresholdColor() { return thresholdColor; }
    public String getVideoCountKey() { return videoCountKey; }
    public String getVideoCountColor() { return videoCountColor; }
    public String getVideoDurationKey() { return videoDurationKey; }
    public String getVideoDurationColor() { return videoDurationColor; }
    public Integer isDownloadable() { return isDownloadable; }
    public Integer getVideoType() { return videoType; }
    public Integer getIsAgora() { return isAgora; }
    public void setStatus(Integer status) { this.status = status; }
    public String getCreatedAt() { return createdAt; }
    public String getCreatedByText() { return createdByText; }
    public Integer isDeletable() { return isDeletable; }
    public String getFormat() { return format; }
    public int getTotalAttempts() { return totalAttempts; }
    public int getNumberOfAttemptsRemaining() { return numberOfAttemptsRemaining; }
    public Double getScoredMarks() { return scoredMarks; }
    public Double getMaxMarks() { return maxMarks; }
    public Integer getTypeOfTest() { return typeOfTest; }
    public int getCourseId() { return courseId; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public String getScheduledMessage() { return scheduledMessage; }
    public int getContentCourseId() { return contentCourseId; }
    public Integer isSamplingEnabled() { return isSamplingEnabled; }
    public long getSamplingDuration() { return samplingDuration; }
    public Integer getSourceType() { return sourceType; }
    public void setSourceType(Integer sourceType) { this.sourceType = sourceType; }
    public int isTestNative() { return isTestNative; }
    public String getCmsAccessToken() { return cmsAccessToken; }
    public String getTestUrl() { return testUrl; }
    public String getSolutionUrl() { return solutionUrl; }

    /** How many videos, files and tests a folder holds. */
    public static class ContentFolderResourceModel implements Serializable {
        /**
         * Static and Serializable, so writing the item writes this too; as a non-static inner
         * class it would pull in an enclosing instance. The counts are null when absent.
         */
        @SerializedName("videos") private Integer videos;
        @SerializedName("files") private Integer files;
        @SerializedName("tests") private Integer tests;

        public Integer getVideos() { return videos; }
        public Integer getFiles() { return files; }
        public Integer getTests() { return tests; }
    }
}
