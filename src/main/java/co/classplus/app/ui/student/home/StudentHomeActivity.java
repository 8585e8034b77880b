package co.classplus.app.ui.student.home;

import androidx.fragment.app.Fragment;

import app.ui.home.BaseHomeActivity;
import batch2.BatchListFragment;
import co.classplus.app.data.model.tabs.BottomTabs;
import co.classplus.app.ui.tutor.home.HomeActivity;

/**
 * The student's home screen, where login lands a student; the DI graph injects it (AppComponent.inject).
 * Its batches tab is the student's batch list.
 */
public class StudentHomeActivity extends BaseHomeActivity implements BatchListFragment.OnFragmentInteractionListener {
    @Override
    public Fragment tabPage(BottomTabs tab) {
        if (HomeActivity.TAB_BATCHES.equals(tab.getId())) return BatchListFragment.Companion.newInstanceWithApiWork(null, null, true);
        return super.tabPage(tab);
    }
}
