/*
 * Holds one batch as the server sends it, together with its nested live-card and emblem types.
 * Gson fills the @Expose fields by their serialized names. Parceling goes through
 * JsonParcelCreator in both directions, in writeToParcel and in CREATOR. isSelected is transient,
 * which Gson skips, so it belongs to the screen that sets it and not to the server data. clone
 * gives a shallow copy that shares the lists and nested objects.
 */
package co.classplus.app.data.model.batch.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.JsonParcelCreator;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.data.model.batch.settings.BatchOwner;
import co.classplus.app.data.model.notices.history.NoticeHistoryItem;
import co.classplus.app.data.model.peerchallenge.ScoreBoardSummary;

/**
 * A server model of the API; Gson fills it. Parcelable (as its JSON): the batch overview gets it in
 * its arguments.
 */
public class BatchList implements Cloneable, Parcelable {

    private int ownerId;

    /**
     * A primitive int, so a missing key leaves the default 0 and cannot be told apart from a real
     * 0.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("batchId")
    private int batchId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    /** Whether the payments' batch filter has this batch ticked; set by the filter, not by the server. */
    private transient boolean isSelected;

    public int getBatchId() {
        return batchId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("batchStudyMaterialUrl")
    private String batchStudyMaterialUrl;

    public String getBatchStudyMaterialUrl() {
        return batchStudyMaterialUrl;
    }

    public void setBatchStudyMaterialUrl(String batchStudyMaterialUrl) {
        this.batchStudyMaterialUrl = batchStudyMaterialUrl;
    }

    public int getOwnerId() {
        return ownerId;
    }

    @Expose @SerializedName("batchCode") private String batchCode;
    @Expose @SerializedName("subjects") private ArrayList<String> subjects;
    @Expose @SerializedName("courseName") private String courseName;
    @Expose @SerializedName("createdAt") private String createdDate;
    @Expose @SerializedName("timings") private ArrayList<Timing> timings;
    /**
     * Integer fields such as this one stay null when the key is missing, unlike the int fields, so
     * callers can tell a missing value from 0.
     */
    @Expose @SerializedName("isArchive") private Integer isArchive;
    @Expose @SerializedName("presentStudents") private int presentStudents;
    @Expose @SerializedName("absentStudents") private int absentStudents;
    @Expose @SerializedName("currentStudentsCount") private Integer currentStudentsCount;
    @Expose @SerializedName("students") private ArrayList<StudentBaseModel> students;
    @Expose @SerializedName("faculties") private ArrayList<BatchOwner> faculties;
    @Expose @SerializedName("requestedStudentsCount") private Integer requestedStudentsCount;
    @Expose @SerializedName("shareMessage") private String shareMessage;
    @Expose @SerializedName("liveCard") private LiveCard liveCard;
    @Expose @SerializedName("zoomLiveCard") private LiveCard zoomLiveCard;
    @Expose @SerializedName("announcements") private ArrayList<NoticeHistoryItem> announcements;
    @Expose @SerializedName("scoreboardSummary") private ScoreBoardSummary scoreboardSummary;

    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public ArrayList<String> getSubjects() { return subjects; }
    public String getCourseName() { return courseName; }
    public String getCreatedDate() { return createdDate; }
    public ArrayList<Timing> getTimings() { return timings; }
    public Integer getIsArchive() { return isArchive; }
    public int getPresentStudents() { return presentStudents; }
    public int getAbsentStudents() { return absentStudents; }
    public Integer getCurrentStudentsCount() { return currentStudentsCount; }
    public ArrayList<StudentBaseModel> getStudents() { return students; }
    public ArrayList<BatchOwner> getFaculties() { return faculties; }
    public Integer getRequestedStudentsCount() { return requestedStudentsCount; }
    public String getShareMessage() { return shareMessage; }
    public LiveCard getLiveCard() { return liveCard; }
    public LiveCard getZoomLiveCard() { return zoomLiveCard; }
    public ArrayList<NoticeHistoryItem> getAnnouncements() { return announcements; }
    public ScoreBoardSummary getScoreboardSummary() { return scoreboardSummary; }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is written through JsonParcelCreator rather than field by field, so new
        // fields need no change here.
        JsonParcelCreator.write(dest, this);
    }

    /**
     * Parcelable needs a public static field named CREATOR; JsonParcelCreator is given the class
     * so that it can rebuild a BatchList.
     */
    public static final Creator<BatchList> CREATOR = new JsonParcelCreator<>(BatchList.class);

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, so the clone and the original share every list, the
        // cards and the scoreboard summary.
        return super.clone();
    }


    /** The live-class card of a batch: whether the tutor may run live classes, or must recharge first. */
    public static class LiveCard {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("eligibilityText")
        private String eligibilityText;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("showRechargeButton")
        private int showRechargeButton;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("cta")
        private co.classplus.app.data.model.dynamiccards.CTAModel cta;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("isLiveClassEligible")
        private Integer isLiveClassEligible;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("creditsExhaustedMessage")
        private co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage creditsExhaustedMessage;

        public co.classplus.app.data.model.dynamiccards.CTAModel getCta() {
            return cta;
        }

        public Integer getIsLiveClassEligible() {
            return isLiveClassEligible;
        }

        public co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage getCreditsExhaustedMessage() {
            return creditsExhaustedMessage;
        }

        public String getEligibilityText() {
            return eligibilityText;
        }

        public int getShowRechargeButton() {
            return showRechargeButton;
        }

        @Expose @SerializedName("imageUrl") private String imageUrl;
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("text1") private String text1;
        @Expose @SerializedName("text2") private String text2;
        @Expose @SerializedName("scheduledTime") private Long scheduledTime;
        @Expose @SerializedName("canEdit") private Integer canEdit;
        @Expose @SerializedName("canDelete") private Integer canDelete;
        @Expose @SerializedName("canStartnew") private Integer canStartnew;
        @Expose @SerializedName("emblem") private Emblem emblem;
        @Expose @SerializedName("emblem2") private Emblem emblem2;
        @Expose @SerializedName("liveSessionId") private Integer liveSessionId;
        @Expose @SerializedName("isAgora") private Integer isAgora;

        public String getImageUrl() { return imageUrl; }
        public String getText() { return text; }
        public String getText1() { return text1; }
        public String getText2() { return text2; }
        public Long getScheduledTime() { return scheduledTime; }
        public Integer getCanEdit() { return canEdit; }
        public Integer getCanDelete() { return canDelete; }
        public Integer getCanStartnew() { return canStartnew; }
        public Emblem getEmblem() { return emblem; }
        public Emblem getEmblem2() { return emblem2; }
        public Integer getLiveSessionId() { return liveSessionId; }
        public Integer isAgora() { return isAgora; }
    }

    /** A live card's label: text, dates (epoch ms), icon and colours. */
    public static class Emblem {
        @Expose @SerializedName("text") public String text;
        @Expose @SerializedName("iconUrl") public String iconUrl;
        @Expose @SerializedName("color") public String color;
        @Expose @SerializedName("bgColor") public String bgColor;
        /**
         * Boxed Long, so a missing date stays null rather than becoming 0.
         */
        @Expose @SerializedName("startDateEpoch") public Long startDateEpoch;
        @Expose @SerializedName("endDateEpoch") public Long endDateEpoch;
    }
}
