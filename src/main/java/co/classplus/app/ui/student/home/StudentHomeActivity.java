package co.classplus.app.ui.student.home;

import android.os.Bundle;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home button asks for a batch code to join while the batches tab is shown.
        getBinding().fabHome.setOnClickListener(v -> {
            // Other tabs ignore the button; the cast is made only after the instanceof check.
            if (currentPage() instanceof BatchListFragment) ((BatchListFragment) currentPage()).showDialogIfNotAdded();
        });
    }

    @Override
    public Fragment tabPage(BottomTabs tab) {
        // The batches tab gets a batch list that loads from the API. Every other tab comes from
        // the base home screen.
        if (HomeActivity.TAB_BATCHES.equals(tab.getId())) return BatchListFragment.Companion.newInstanceWithApiWork(null, null, true);
        return super.tabPage(tab);
    }
}
