package co.classplus.app.ui.tutor.testdetails;

import android.os.Bundle;

import app.adapter.LeaderboardFragment;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;

/**
 * A test's performance: its leaderboard, for the whole institute (with the batch filter) or for
 * one batch's test, as the intent says; the share action follows the leaderboard's share state.
 */
public class TestPerformanceActivity extends BaseActivity implements LeaderboardFragment.ShareListener {
    public static final String PARAM_TEST_ID = "PARAM_TEST_ID";
    public static final String PARAM_BATCH_TEST_ID = "PARAM_BATCH_TEST_ID";
    /** "INSTITUTE" or "BATCH". */
    public static final String PARAM_TYPE_VIEW = "PARAM_TYPE_VIEW";

    public LeaderboardFragment leaderboard;
    public boolean shareVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_performance);
        String type = getIntent().getStringExtra(PARAM_TYPE_VIEW);
        // A missing type means "INSTITUTE", and a missing test or batch-test id is passed as -1.
        leaderboard = LeaderboardFragment.newInstanceWithBatchTest(type == null ? "INSTITUTE" : type,
                getIntent().getIntExtra(PARAM_TEST_ID, -1), getIntent().getIntExtra(PARAM_BATCH_TEST_ID, -1));
        // commitNow attaches the leaderboard before onCreate returns, so its share callbacks can
        // reach this activity at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_test_performance, leaderboard).commitNow();
    }

    @Override
    public void onShareStateChanged(boolean hasShareMessage, boolean visible) {
        // The share action shows only when there is a message and the leaderboard reports it as
        // visible.
        shareVisible = hasShareMessage && visible;
    }
}
