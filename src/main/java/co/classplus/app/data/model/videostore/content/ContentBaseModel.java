package co.classplus.app.data.model.videostore.content;

import com.google.gson.annotations.SerializedName;

/** One item of a course's content, as the server lists it. */
public class ContentBaseModel {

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
    @SerializedName("durationInMiliSecond") private long durationInMiliSecond;
    @SerializedName("courseName") private String courseName;
    @SerializedName("expiryDate") private Long expiryDate;
    @SerializedName("originalCourseId") private String originalCourseId;
    @SerializedName("host") private Integer host;
    @SerializedName("lastSeek") private Long lastSeek;
    @SerializedName("videoCountAvailable") private Integer videoCountAvailable;
    @SerializedName("videoDurationAvailable") private Long videoDurationAvailable;
    @SerializedName("videoMaxDuration") private long videoMaxDuration;
    @SerializedName("videoMaxCount") private int videoMaxCount;
    @SerializedName("securedDownloads") private Integer securedDownloads;
    @SerializedName("isAllowOutSideAppPdfDownload") private Integer isAllowOutSideAppPdfDownload;

    public String getName() { return name; }
    public String getDescription() { return description; }
    public Integer getStatus() { return status; }
    public String getUrl() { return url; }
    public String getVidKey() { return vidKey; }
    public String getDuration() { return duration; }
    public long getDurationInMiliSecond() { return durationInMiliSecond; }
    public String getCourseName() { return courseName; }
    public Long getExpiryDate() { return expiryDate; }
    public String getOriginalCourseId() { return originalCourseId; }
    public Integer getHost() { return host; }
    public Long getLastSeek() { return lastSeek; }
    public void setLastSeek(Long lastSeek) { this.lastSeek = lastSeek; }
    public Integer getVideoCountAvailable() { return videoCountAvailable; }
    public Long getVideoDurationAvailable() { return videoDurationAvailable; }
    public long getVideoMaxDuration() { return videoMaxDuration; }
    public int getVideoMaxCount() { return videoMaxCount; }
    public Integer getSecuredDownloads() { return securedDownloads; }
    public Integer isAllowOutSideAppPdfDownload() { return isAllowOutSideAppPdfDownload; }
}
