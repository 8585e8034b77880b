package app.studentprofile;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.homework.HomeworkServerEnv;
import co.classplus.app.data.model.studentprofile.Assignment.AssignmentModel;
import stubs.server.StandInServer;

/** Issue 12, job 9: a student's assignments tab, pending and filtered, and an empty one. */
@RunWith(RobolectricTestRunner.class)
public class TabDataPresenterTest {

    private HomeworkServerEnv env;
    private TabDataPresenter<AssignmentProfileView> presenter;

    @Before
    public void setUp() throws Exception {
        env = new HomeworkServerEnv();
        presenter = new TabDataPresenter<>(env.dataManager, env.schedulers, env.disposables);
        presenter.attachView(env.view(AssignmentProfileView.class));
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pendingAssignmentsAndTheFilteredOnes() throws Exception {
        env.server.answer("GET", "v2/profiles/users/data?tabCategoryId=4",
                "{\"data\":{\"responseData\":[{\"topic\":\"Essay\",\"statusToShow\":\"Pending\",\"statusColor\":\"#FF9800\"}]}}");
        presenter.showProgressError(40, 4);
        ArrayList<AssignmentModel> pending = (ArrayList<AssignmentModel>) env.awaitCall("showPendingAssignments")[1];
        assertEquals("Essay", pending.get(0).getTopic());

        env.server.answer("GET", "v2/profiles/users/data?tabCategoryId=5", "{\"data\":{\"responseData\":[]}}");
        presenter.showBatchSummary(40, 5, new HashSet<>(Arrays.asList(11, 12)), new HashSet<>(), "2026-01-01", null, new HashSet<>(Arrays.asList(1)));
        env.awaitCall("showEmptyState5");
        StandInServer.Request sent = env.server.last("GET", "v2/profiles/users/data");
        assertEquals("11,12", sent.query.get("batchIdColl"));
        assertEquals("2026-01-01", sent.query.get("startDate"));
        assertEquals("1", sent.query.get("testType"));
    }

    @Test
    public void assignmentsListUnderTheirFilterHeader() {
        ArrayList<AssignmentModel> rows = new com.google.gson.Gson().fromJson("[{\"topic\":\"Essay\",\"tutorName\":\"Meera\","
                + "\"statusToShow\":\"Late\",\"statusColor\":\"#E53935\"},{\"topic\":\"Map work\",\"statusColor\":\"#43A047\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<AssignmentModel>>() {}.getType());
        int[] filterOpened = {0};
        AssignmentAdapter adapter = new AssignmentAdapter(unit -> { filterOpened[0]++; return kotlin.Unit.INSTANCE; });
        adapter.setItems(rows);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(env.app);

        AssignmentViewHolder header = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(header, 0);
        assertEquals("2 assignments", ((android.widget.TextView) header.itemView.findViewById(co.rios.aeqhq.R.id.tvAssignmentText)).getText().toString());
        assertEquals(android.view.View.GONE, header.itemView.findViewById(co.rios.aeqhq.R.id.iv_dot).getVisibility());
        header.itemView.findViewById(co.rios.aeqhq.R.id.ll_filter).performClick();
        assertEquals(1, filterOpened[0]);

        AssignmentViewHolder row = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(row, 1);
        assertEquals("Essay", ((android.widget.TextView) row.itemView.findViewById(co.rios.aeqhq.R.id.tvAssignmentName)).getText().toString());
        assertEquals("By Meera", ((android.widget.TextView) row.itemView.findViewById(co.rios.aeqhq.R.id.tvCreatorName)).getText().toString());
        assertEquals("Late", ((android.widget.TextView) row.itemView.findViewById(co.rios.aeqhq.R.id.tv_hw_status)).getText().toString());
    }
}
