package co.classplus.app.data.model.homework;

import co.classplus.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: a student of a homework, with how many answer files they sent. */
public class AssignmentStudentInfoModel extends StudentBaseModel {
    /**
     * A count of answer files, not the files themselves; it is 0 when the response omits it.
     */
    @Expose @SerializedName("attachments") private int attachments;

    public int getAttachments() { return attachments; }
}
