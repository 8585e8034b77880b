/*
 * Holds one homework of a batch as the server sends it and as the editor changes it, and carries
 * it through a Parcel. The recipients are kept as allSelected plus two id lists, selectedStudents
 * and unselectedStudents. The Parcel constructor and writeToParcel must visit the fields in the
 * same order. The two id lists go through writeIds and readIds, so a null list stays null instead
 * of becoming empty.
 */
package co.classplus.app.data.model.homework;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.notices.history.Attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: one homework of a batch, as shown and as edited. */
public class AssignmentDetail implements Parcelable {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("topic") private String topic;
    @Expose @SerializedName("notes") private String notes;
    /**
     * -1 stays when the JSON has no submissionDate, because Gson runs the no-argument constructor,
     * and with it this initialiser, before it fills fields. The Parcel constructor overwrites the
     * value with the stored one.
     */
    @Expose @SerializedName("submissionDate") private long submissionDate = -1L;
    @Expose @SerializedName("sendSms") private int sendSms;
    @Expose @SerializedName("notifyAfterDeadline") private int notifyAfterDeadline;
    @Expose @SerializedName("lateSubmission") private int lateSubmission;
    /**
     * Boxed and parcelled with readValue and writeValue, so a missing value survives a round trip
     * as null rather than 0.
     */
    @Expose @SerializedName("allSelected") private Integer allSelected;
    @Expose @SerializedName("selectedStudents") private ArrayList<Integer> selectedStudents;
    @Expose @SerializedName("unselectedStudents") private ArrayList<Integer> unselectedStudents;
    @Expose @SerializedName("attachments") private ArrayList<Attachment> attachments;
    /** How many students the homework's batch has (the editor counts "all but n" against it). */
    @Expose @SerializedName("totalStudentsInBatch") private int totalStudentsInBatch;

    public AssignmentDetail() {
    }

    protected AssignmentDetail(Parcel in) {
        id = in.readInt();
        topic = in.readString();
        notes = in.readString();
        submissionDate = in.readLong();
        sendSms = in.readInt();
        notifyAfterDeadline = in.readInt();
        lateSubmission = in.readInt();
        allSelected = (Integer) in.readValue(Integer.class.getClassLoader());
        // selectedStudents is read before unselectedStudents, as writeToParcel writes them.
        // Swapping the order on one side gives each list the other's ids.
        selectedStudents = readIds(in);
        unselectedStudents = readIds(in);
        // A null attachments list comes back null, and each Attachment is rebuilt by its own
        // CREATOR.
        attachments = in.createTypedArrayList(Attachment.CREATOR);
        // This is read last because it is written last. A new field must take the same position on
        // both sides, or every later value shifts.
        totalStudentsInBatch = in.readInt();
    }

    /**
     * Reads a presence flag first. A 0 means the writer had null, so nothing more is read.
     * Otherwise the following list is read, so [4, 9] is written as 1 then the list and comes back
     * as [4, 9].
     */
    private static ArrayList<Integer> readIds(Parcel in) {
        if (in.readInt() == 0) {
            return null;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        // readList appends to the list it is given, so a fresh one is made for each call.
        in.readList(ids, Integer.class.getClassLoader());
        return ids;
    }

    private static void writeIds(Parcel dest, ArrayList<Integer> ids) {
        // The flag keeps null and empty apart. For null only 0 is written; for an empty list 1 and
        // then an empty list are written. readIds then returns null and [] respectively.
        dest.writeInt(ids == null ? 0 : 1);
        if (ids != null) {
            dest.writeList(ids);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(topic);
        dest.writeString(notes);
        dest.writeLong(submissionDate);
        dest.writeInt(sendSms);
        dest.writeInt(notifyAfterDeadline);
        dest.writeInt(lateSubmission);
        dest.writeValue(allSelected);
        writeIds(dest, selectedStudents);
        writeIds(dest, unselectedStudents);
        dest.writeTypedList(attachments);
        dest.writeInt(totalStudentsInBatch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the object from a Parcel, and it hands the
     * work to the Parcel constructor.
     */
    public static final Creator<AssignmentDetail> CREATOR = new Creator<AssignmentDetail>() {
        @Override
        public AssignmentDetail createFromParcel(Parcel in) {
            return new AssignmentDetail(in);
        }

        @Override
        public AssignmentDetail[] newArray(int size) {
            return new AssignmentDetail[size];
        }
    };

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTopic() { return topic; }
    public void setTopic(String topic) { this.topic = topic; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public long getSubmissionDate() { return submissionDate; }
    public void setSubmissionDate(long submissionDate) { this.submissionDate = submissionDate; }
    public int getSendSms() { return sendSms; }
    public void setSendSms(int sendSms) { this.sendSms = sendSms; }
    public int getNotifyAfterDeadline() { return notifyAfterDeadline; }
    public void setNotifyAfterDeadline(int notifyAfterDeadline) { this.notifyAfterDeadline = notifyAfterDeadline; }
    public int getLateSubmission() { return lateSubmission; }
    public void setLateSubmission(int lateSubmission) { this.lateSubmission = lateSubmission; }
    public Integer getAllSelected() { return allSelected; }
    public void setAllSelected(Integer allSelected) { this.allSelected = allSelected; }
    public ArrayList<Integer> getSelectedStudents() { return selectedStudents; }
    public void setSelectedStudents(ArrayList<Integer> selectedStudents) { this.selectedStudents = selectedStudents; }
    public ArrayList<Integer> getUnselectedStudents() { return unselectedStudents; }
    public void setUnselectedStudents(ArrayList<Integer> unselectedStudents) { this.unselectedStudents = unselectedStudents; }
    public ArrayList<Attachment> getAttachments() { return attachments; }
    public void setAttachments(ArrayList<Attachment> attachments) { this.attachments = attachments; }
    /**
     * This has a getter but no setter, so only JSON parsing and unparcelling set it.
     */
    public int getTotalStudentsInBatch() { return totalStudentsInBatch; }
}
