package app.profile

import android.view.View
import app.mvp.BaseFragment

/**
 * A tab of a profile screen: reads whose profile it shows and which tab it is from its arguments,
 * and loads its data the first time it is shown.
 */
abstract class ProfileTabFragment : BaseFragment() {

    // metaData, tab and isDataLoaded are BaseFragment's (read from the arguments; set once a load starts).
    /** True while the tab is the one on screen (between onResume and onPause). */
    protected var isVisibleToUser = false

    /** Sets up the tab's views once its view exists and its arguments are read. */
    abstract fun setupViews(view: View)

    /** Loads the tab's data. */
    abstract fun fetchCourses()

    override fun bindViews(view: View) {
        setupViews(view)
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        // view is null before onCreateView or after onDestroyView. A tab that has already loaded
        // does not fetch again.
        if (view != null && !isDataLoaded) fetchCourses()
    }

    override fun onPause() {
        // Cleared before super.onPause, so the tab already reads as hidden during the base pause.
        isVisibleToUser = false
        super.onPause()
    }

    /** A started load marks the tab's data as loaded. */
    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        // Only the start of a load sets the flag; finishing leaves it set, so the tab does not
        // refetch.
        if (loading) isDataLoaded = true
    }

    /** The argument keys a profile tab receives its meta data and tab under. */
    object argKeys {
        fun metaDataKey(): String = PARAM_META_DATA
        fun tabKey(): String = PARAM_TAB
    }
}
