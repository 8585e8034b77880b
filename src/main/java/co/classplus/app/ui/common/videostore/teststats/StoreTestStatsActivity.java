/*
 * Shows one test's score, maximum and rank. onCreate sets the test name from the intent and asks
 * the presenter for the stats by course id, batch test id and content id. The presenter answers
 * through showTestStats.
 */
package co.classplus.app.ui.common.videostore.teststats;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.injection.store.TestStatsPresenter;
import app.injection.store.TestStatsView;
import co.classplus.app.data.model.tests.student.StudentTestStatsv2;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/**
 * A course test's stats (the course's content lists open it for an attempted test): the marks
 * scored out of the test's maximum and the rank, as the server sends them.
 */
public class StoreTestStatsActivity extends BaseActivity implements TestStatsView {
    @Inject
    public TestStatsPresenter<TestStatsView> presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_test_stats);
        mActivityComponent.inject(this);
        presenter.attachView(this);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_test_name)).setText(intent.getStringExtra("PARAM_TEST_NAME"));
        // Missing course or content ids are sent as -1, and a missing batch test id is sent as
        // null.
        presenter.fetchTestStats(intent.getIntExtra("PARAM_COURSE_ID", -1), intent.getStringExtra("PARAM_BATCH_TEST_ID"),
                intent.getIntExtra("PARAM_CONTENT_ID", -1));
    }

    /**
     * %.0f shows marks with no decimals and rounds half up, so 37.5 out of 50.0 reads 38 and /50.
     */
    @Override
    public void showTestStats(StudentTestStatsv2 studentTestStats) {
        ((TextView) findViewById(R.id.tv_scored_marks)).setText(String.format("%.0f", studentTestStats.getScoredMarks()));
        ((TextView) findViewById(R.id.tv_max_marks)).setText(String.format("/%.0f", studentTestStats.getMaxMarks()));
        ((TextView) findViewById(R.id.tv_rank)).setText(getString(R.string.rank_n, studentTestStats.getRank()));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView in onCreate.
        presenter.onDetach();
        super.onDestroy();
    }
}
