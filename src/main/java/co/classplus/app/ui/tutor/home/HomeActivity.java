package co.classplus.app.ui.tutor.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.batches.BatchListFragment;
import app.ui.home.BaseHomeActivity;
import co.classplus.app.ui.tutor.home.chatslist.ChatsListFragment;
import co.classplus.app.data.model.tabs.BottomTabs;
import javax.inject.Inject;
import poster.CoachMarkHelper;

/**
 * The tutor's home screen, where login lands a tutor; the DI graph injects it (AppComponent.inject).
 * Its batches tab is the tutor's batch list.
 */
public class HomeActivity extends BaseHomeActivity implements BatchListFragment.OnFragmentInteractionListener {
    /** The id of the home tab that lists the batches. */
    public static final String TAB_BATCHES = "batches";
    /** The id of the home tab that lists the chats. */
    public static final String TAB_CHATS = "chats";

    @Inject
    public CoachMarkHelper coachMarkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home button adds a batch while the batches tab is shown.
        getBinding().fabHome.setOnClickListener(v -> {
            // On any other tab the home button does nothing.
            if (currentPage() instanceof BatchListFragment) ((BatchListFragment) currentPage()).onAddBatchClick();
        });
    }

    @Override
    public Fragment tabPage(BottomTabs tab) {
        // Each call builds a new page. Tab ids other than these two fall back to the base class.
        if (TAB_BATCHES.equals(tab.getId())) return BatchListFragment.newInstance(null, null, true);
        if (TAB_CHATS.equals(tab.getId())) return new ChatsListFragment();
        return super.tabPage(tab);
    }
}
