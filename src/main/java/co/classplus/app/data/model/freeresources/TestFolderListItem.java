/*
 * One row of a free-test listing, as ResponseData's testFolderList carries it. type says which
 * fields the row fills: the counts for a folder, or the attempts, times, link and preview for a
 * test. Every boxed field stays null when its key is missing.
 */
package co.classplus.app.data.model.freeresources;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A server model of the API; Gson fills it: one row of a free-test listing, either a folder (with
 * its counts) or a test (with its attempts and times).
 */
public class TestFolderListItem {
    /**
     * The server's key is "_id"; the Java name drops the underscore.
     */
    @Expose @SerializedName("_id") private String id;
    @Expose @SerializedName("name") private String name;
    /** "folder" or "test". */
    @Expose @SerializedName("type") private String type;
    /** AppConstants.OnlineTestType. */
    @Expose @SerializedName("typeOfTest") private Integer typeOfTest;
    /**
     * Unboxing any of these Integer, Boolean or Long fields without a null check throws a
     * NullPointerException when the key was missing.
     */
    @Expose @SerializedName("folderCount") private Integer folderCount;
    @Expose @SerializedName("testCount") private Integer testCount;
    /** -1 for unlimited attempts. */
    @Expose @SerializedName("noOfAttempts") private Integer noOfAttempts;
    @Expose @SerializedName("attemptedCount") private Integer attemptedCount;
    @Expose @SerializedName("isReattempt") private Boolean isReattempt;
    /** TestBaseModel.TestDateType's name: OnGoing, UpComing or Past. */
    @Expose @SerializedName("testCategory") private String testCategory;
    /**
     * These are start and end times as epoch numbers, both boxed, so a row without times returns
     * null.
     */
    @Expose @SerializedName("epochStartTime") private Long epochStartTime;
    @Expose @SerializedName("epochEndTime") private Long epochEndTime;
    @Expose @SerializedName("testLink") private String testLink;
    @Expose @SerializedName("testPreview") private TestPreview testPreview;

    public String getId() { return id; }
    /**
     * Only id, name and type have setters; every other field is set only when the JSON is read.
     */
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public Integer getTypeOfTest() { return typeOfTest; }
    public Integer getFolderCount() { return folderCount; }
    public Integer getTestCount() { return testCount; }
    public Integer getNoOfAttempts() { return noOfAttempts; }
    public Integer getAttemptedCount() { return attemptedCount; }
    public Boolean getIsReattempt() { return isReattempt; }
    public String getTestCategory() { return testCategory; }
    public Long getEpochStartTime() { return epochStartTime; }
    public Long getEpochEndTime() { return epochEndTime; }
    public String getTestLink() { return testLink; }
    /**
     * This is null when the row has no testPreview key, so check it before reading the deeplink.
     */
    public TestPreview getTestPreview() { return testPreview; }

    /** Where a test's preview leads. */
    public static class TestPreview {
        @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

        public DeeplinkModel getDeeplink() { return deeplink; }
    }
}
