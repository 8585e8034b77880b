/*
 * Gson fills this holder with read-only values, and any missing key leaves its getter returning
 * null.
 */
package co.classplus.app.data.model.liveClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.dynamiccards.EmblemModel;

/** The details of one live class that its details sheet shows; Gson fills it. */
public class LiveClassInfoDataModel {

    @Expose @SerializedName("classTitle") private String classTitle;
    /**
     * The class's emblem as the shared EmblemModel; null when absent.
     */
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    @Expose @SerializedName("studentsEnrolledMessage") private String studentsEnrolledMessage;
    /** The start time in epoch milliseconds, as text. */
    @Expose @SerializedName("date") private String date;
    /**
     * The class's LiveInfo entries in the order the JSON array lists them; null when the key is
     * absent, and empty for an empty array.
     */
    @Expose @SerializedName("liveInfo") private java.util.ArrayList<LiveInfo> liveInfo;

    public String getClassTitle() { return classTitle; }
    public EmblemModel getEmblem() { return emblem; }
    public String getStudentsEnrolledMessage() { return studentsEnrolledMessage; }
    public String getDate() { return date; }
    public java.util.ArrayList<LiveInfo> getLiveInfo() { return liveInfo; }
}
