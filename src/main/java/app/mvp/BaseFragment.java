package app.mvp;

import android.view.View;

import app.di.AppComponent;
import co.classplus.app.data.model.studentprofile.MetaData;
import co.classplus.app.data.model.studentprofile.Tab;
import rebus.permissionutils.PermissionEnum;

/**
 * The fragment the tabbed screens extend: a PermissionFragment with the argument keys under which
 * a tab's fragment receives its tab and the screen's meta data.
 */
public abstract class BaseFragment extends PermissionFragment {

    /**
     * newInstance writes these keys and getMetaData and getTab read them, so writers and readers
     * must use the same constants.
     */
    public static final String PARAM_META_DATA = "PARAM_META_DATA";
    public static final String PARAM_TAB = "PARAM_TAB";

    /** True once the tab started loading its data, so showing it again does not load again. */
    private boolean dataLoaded;
    /** Set by a tab once its first fetch went out; a recreated view then fetches again. */
    public boolean hasFetched;
    /** Set by a tab while a fetch is in flight. */
    public boolean isLoading;
    /** A tab loads its data as its view is made while this is set (a tab the screen holds back clears it). */
    public boolean shouldLoad = true;

    /**
     * This only records the flag; ProfileTabFragment also marks the data loaded when a load
     * starts.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /** Whose profile the tab shows, from the arguments. */
    public MetaData getMetaData() {
        // Null when the fragment has no arguments or nothing is stored under the key.
        return getArguments() != null ? getArguments().getParcelable(PARAM_META_DATA) : null;
    }

    /** The tab this fragment shows, from the arguments. */
    public Tab getTab() {
        return getArguments() != null ? getArguments().getParcelable(PARAM_TAB) : null;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Tabs set this before loading, so showing the tab again does not load again.
     */
    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /** True while the pager shows this fragment's page (a fragment outside a pager is visible). */
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    /** The view exists: the fragment sets its views up here. */
    public void onViewCreated(View view) {
    }

    @Override
    public void bindViews(View view) {
        // This routes to the one-argument onViewCreated that subclasses override, not the
        // framework's two-argument one.
        onViewCreated(view);
    }

    public AppComponent getActivityComponent() {
        return buildActivityComponent();
    }

    public ViewModelFactory getVmFactory() {
        return presenter;
    }

    public boolean hasPermission(String permission) {
        return isPermissionGranted(permission);
    }

    public void askPermissions(int requestCode, PermissionEnum... permissions) {
        requestPermissions(requestCode, permissions);
    }

    /** Shows the progress dialog, or closes it. */
    public void showProgress(boolean show) {
        if (show) showEmptyState();
        else refreshData();
    }
}
