/*
 * Hosts UploadPaperFragment for the batch passed in the intent and collects what the fragment
 * reports. Listener callbacks overwrite one field each: papers, question count, total, correct and
 * incorrect marks. onSaveRequested packs the latest values into a RESULT_OK intent and finishes.
 * Activity results are forwarded to the fragment, so the file picks it asked for reach it.
 */
package co.classplus.app.ui.tutor.testdetails.testupdate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.notices.UploadPaperFragment;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

/**
 * The question paper of a batch's practice test (UploadPaperFragment): the batch comes in as
 * "param_batch_details"; the fragment reports the files and marks here, and "done" hands them back
 * as the result (PARAM_ATTACHMENTS, the question count and the marks).
 */
public class UpdateTestActivity extends BaseActivity implements UploadPaperFragment.UploadPaperListener {
    /**
     * Result-intent key for the attachment list; the question-count and marks keys below are read
     * the same way by the caller.
     */
    public static final String PARAM_ATTACHMENTS = "PARAM_ATTACHMENTS";
    public static final String PARAM_BATCH = "param_batch_details";
    public static final String PARAM_TOTAL_QUESTIONS = "PARAM_PRACTICE_TEST_TOTAL_QUES";
    public static final String PARAM_CORRECT_MARKS = "PARAM_PRACTICE_TEST_COORECT_MARKS";
    public static final String PARAM_INCORRECT_MARKS = "PARAM_PRACTICE_TEST_INCOORECT_MARKS";
    public static final String PARAM_MAX_MARKS = "PARAM_PRACTICE_TEST_MAX_MARKS";

    /**
     * Starts empty, so a save before any report returns an empty list rather than null.
     */
    private ArrayList<Attachment> papers = new ArrayList<>();
    /**
     * This count and the marks below stay 0 until the fragment reports them.
     */
    private int totalQuestions;
    private double totalMarks;
    private double correctMarks;
    private double incorrectMarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_test);
        // Only on the first creation. After recreation the fragment manager restores the fragment
        // itself, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            BatchBaseModel batch = getIntent().getParcelableExtra(PARAM_BATCH);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, UploadPaperFragment.Companion.createForBatch(batch))
                    .commit();
        }
    }

    /** The file picker answers this screen (the fragment opens it for its activity): the fragment reads the picks. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment currently in the container; null if none has been added.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadCountChanged(int count) {
        totalQuestions = count;
    }

    @Override
    public void onAttachmentsChanged(ArrayList<Attachment> papers) {
        // Keeps the list the fragment passes, replacing the previous one.
        this.papers = papers;
    }

    @Override
    public void onTotalMarksChanged(double totalMarks) {
        this.totalMarks = totalMarks;
    }

    @Override
    public void onCorrectMarksChanged(double correctMaeks) {
        this.correctMarks = correctMaeks;
    }

    @Override
    public void onIncorrectMarksChanged(double incorrectMarks) {
        this.incorrectMarks = incorrectMarks;
    }

    @Override
    public void onSaveRequested() {
        // The values are the latest the fragment reported. For example, a count of 10 followed by
        // 12 sends 12 as the question count.
        setResult(Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(PARAM_ATTACHMENTS, papers)
                .putExtra(PARAM_TOTAL_QUESTIONS, totalQuestions)
                .putExtra(PARAM_MAX_MARKS, totalMarks)
                .putExtra(PARAM_CORRECT_MARKS, correctMarks)
                .putExtra(PARAM_INCORRECT_MARKS, incorrectMarks));
        // Closing the screen delivers the result to the caller.
        finish();
    }
}
