/*
 * Finds the homework editor's twenty form views under a ScrollView root and keeps them as public
 * final fields. bind looks up each id from a fixed array and passes the results as one array to
 * the private constructor. The constructor reads them back by index and casts those that need a
 * narrower type. inflate creates the form from homework_create_update and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/**
 * Binding for the homework editor's form (homework_create_update): topic, notes, the deadline,
 * the students, the three attachment lists and the option rows.
 */
public final class HomeworkCreateUpdateBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final EditText etTopic;
    @NonNull public final EditText etNotes;
    @NonNull public final TextView tvSubmissionLabel;
    @NonNull public final TextView tvSubmissionDateTime;
    @NonNull public final View selectDate;
    @NonNull public final TextView tvStudentsCount;
    @NonNull public final View selectStudents;
    @NonNull public final View editStudents;
    @NonNull public final View addAttachment;
    @NonNull public final RecyclerView rvImageAttachment;
    @NonNull public final RecyclerView rvDocumentAttachment;
    @NonNull public final RecyclerView rvAudioAttachment;
    @NonNull public final View lateSubmissionRow;
    @NonNull public final CheckBox cbLateSubmission;
    @NonNull public final View lateSubmissionInfo;
    @NonNull public final View notifyAfterDeadlineRow;
    @NonNull public final CheckBox cbNotifyAfterDeadline;
    @NonNull public final View sendSmsRow;
    @NonNull public final CheckBox cbSendSms;
    @NonNull public final Button btnDone;

    /**
     * views[i] must be the view found for the i-th id in bind. Entries kept as plain View need no
     * cast, but a wrong type at a cast index throws ClassCastException; for example, anything but
     * a CheckBox at index 13.
     */
    private HomeworkCreateUpdateBinding(@NonNull ScrollView rootView, View[] views) {
        this.rootView = rootView;
        etTopic = (EditText) views[0];
        etNotes = (EditText) views[1];
        tvSubmissionLabel = (TextView) views[2];
        tvSubmissionDateTime = (TextView) views[3];
        selectDate = views[4];
        tvStudentsCount = (TextView) views[5];
        selectStudents = views[6];
        editStudents = views[7];
        addAttachment = views[8];
        rvImageAttachment = (RecyclerView) views[9];
        rvDocumentAttachment = (RecyclerView) views[10];
        rvAudioAttachment = (RecyclerView) views[11];
        lateSubmissionRow = views[12];
        cbLateSubmission = (CheckBox) views[13];
        lateSubmissionInfo = views[14];
        notifyAfterDeadlineRow = views[15];
        cbNotifyAfterDeadline = (CheckBox) views[16];
        sendSmsRow = views[17];
        cbSendSms = (CheckBox) views[18];
        btnDone = (Button) views[19];
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeworkCreateUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the form's own ScrollView, which
        // bind then casts. The form is added to parent afterwards only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.homework_create_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeworkCreateUpdateBinding bind(@NonNull View rootView) {
        // This order is the index contract with the constructor: et_topic is views[0] and btn_done
        // is views[19], so inserting an id shifts every later field.
        int[] ids = {R.id.et_topic, R.id.et_notes, R.id.tv_submission_label, R.id.tv_submission_date_time,
                R.id.select_date, R.id.tv_students_count, R.id.select_students, R.id.edit_students,
                R.id.add_attachment, R.id.rv_image_attachment, R.id.rv_document_attachment,
                R.id.rv_audio_attachment, R.id.late_submission_row, R.id.cb_late_submission,
                R.id.late_submission_info, R.id.notify_after_deadline_row, R.id.cb_notify_after_deadline,
                R.id.send_sms_row, R.id.cb_send_sms, R.id.btn_done};
        View[] views = new View[ids.length];
        // Stops at the first id that is not found and names it in the NullPointerException,
        // leaving later ids unchecked. For example, a missing select_date fails at i = 4.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a ScrollView, or this cast throws ClassCastException.
        return new HomeworkCreateUpdateBinding((ScrollView) rootView, views);
    }
}
