/*
 * Gathers and sends one course recommendation. onCreate fills the course name, title and message
 * from the launching intent's extras. A second screen, started for a result, returns the picked
 * recipients, and they go to the list adapter. The recommend button passes the course id from the
 * intent, the trimmed title and message, the SMS checkbox state and a copy of the adapter's
 * recipients to the presenter. The presenter is attached after injection in onCreate and detached
 * in onDestroy; its success callback closes the screen and its error callback shows the message.
 */
package co.classplus.app.ui.common.videostore.recommendCourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.recommend.RecommendCoursePresenter;
import app.recommend.RecommendCourseView;
import app.recommend.SelectedRecipientsAdapter;
import co.classplus.app.data.model.videostore.recommendCourse.RecommendUser;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * Recommends one course to students: a title and a message (filled with the course's own
 * recommendation texts), whether to send an SMS too, and the students picked on
 * {@link RecommendReceiptActivity}, which hands them back under {@link #PARAM_LIST}.
 */
public class RecommendCourseActivity extends BaseActivity
        implements RecommendCourseView, SelectedRecipientsAdapter.OnItemDeleteListener {

    /**
     * Extra keys: createIntent writes the first four and onCreate reads them back; PARAM_LIST is
     * the key under which the recipient picker's result carries its list.
     */
    public static final String PARAM_COURSE_ID = "PARAM_COURSE_ID";
    public static final String PARAM_COURSE_NAME = "PARAM_COURSE_NAME";
    public static final String PARAM_TITLE = "PARAM_TITLE";
    public static final String PARAM_TEXT = "PARAM_TEXT";
    public static final String PARAM_LIST = "PARAM_LIST";
    /**
     * Request code that onActivityResult matches to tell the picker's result apart from any other.
     */
    private static final int REQUEST_RECIPIENTS = 1;

    @Inject
    public RecommendCoursePresenter<RecommendCourseView> presenter;

    private int courseId;
    private SelectedRecipientsAdapter recipientsAdapter;

    public static Intent createIntent(Context context, int courseId, String courseName,
                                      String recommendTitle, String recommendMessage) {
        return new Intent(context, RecommendCourseActivity.class)
                .putExtra(PARAM_COURSE_ID, courseId)
                .putExtra(PARAM_COURSE_NAME, courseName)
                .putExtra(PARAM_TITLE, recommendTitle)
                .putExtra(PARAM_TEXT, recommendMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_course);
        // Injection must come before attachView, since the presenter field is empty until then.
        mActivityComponent.inject(this);
        presenter.attachView(this);
        // Falls back to -1 when the intent has no course id, and that -1 is then what gets sent
        // with the recommendation.
        courseId = getIntent().getIntExtra(PARAM_COURSE_ID, -1);
        ((TextView) findViewById(R.id.tv_course_name)).setText(getIntent().getStringExtra(PARAM_COURSE_NAME));
        ((EditText) findViewById(R.id.et_title)).setText(getIntent().getStringExtra(PARAM_TITLE));
        ((EditText) findViewById(R.id.et_message)).setText(getIntent().getStringExtra(PARAM_TEXT));
        // The adapter starts with an empty list and takes this activity as its delete listener.
        recipientsAdapter = new SelectedRecipientsAdapter(this, new ArrayList<>(), true, this, getLayoutInflater());
        RecyclerView recipients = findViewById(R.id.rv_recipients);
        recipients.setLayoutManager(new LinearLayoutManager(this));
        recipients.setAdapter(recipientsAdapter);
        findViewById(R.id.tv_add_recipients).setOnClickListener(v -> startActivityForResult(
                new Intent(this, RecommendReceiptActivity.class), REQUEST_RECIPIENTS));
        findViewById(R.id.tv_recommend).setOnClickListener(v -> onRecommendClicked());
    }

    private void onRecommendClicked() {
        String title = ((EditText) findViewById(R.id.et_title)).getText().toString().trim();
        String message = ((EditText) findViewById(R.id.et_message)).getText().toString().trim();
        // The recipients are copied into a new list, so later changes to the adapter's list don't
        // alter what was handed over.
        presenter.sendRecommendation(courseId, title, message,
                ((CheckBox) findViewById(R.id.cb_send_sms)).isChecked(),
                new ArrayList<>(recipientsAdapter.getRecipients()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the current recipients as they are,
        // and a null list under PARAM_LIST does the same.
        if (requestCode == REQUEST_RECIPIENTS && resultCode == RESULT_OK && data != null) {
            ArrayList<RecommendUser> picked = data.getParcelableArrayListExtra(PARAM_LIST);
            if (picked != null) recipientsAdapter.setRecipients(picked);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showError(message);
    }

    @Override
    public void onRecommendSuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter, pairing with the attachView in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
