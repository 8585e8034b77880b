package app.profile

import android.view.View
import app.mvp.BaseFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab

/**
 * A tab of a profile screen: reads whose profile it shows and which tab it is from its arguments,
 * and loads its data the first time it is shown.
 */
abstract class ProfileTabFragment : BaseFragment() {

    protected var metaData: MetaData? = null
    protected var tab: Tab? = null
    /** True while the tab is the one on screen (between onResume and onPause). */
    protected var isVisibleToUser = false
    /** True once a load was started, so showing the tab again does not load again. */
    protected var isDataLoaded = false

    /** Sets up the tab's views once its view exists and its arguments are read. */
    abstract fun setupViews(view: View)

    /** Loads the tab's data. */
    abstract fun fetchCourses()

    override fun bindViews(view: View) {
        metaData = arguments?.getParcelable(argKeys.metaDataKey())
        tab = arguments?.getParcelable(argKeys.tabKey())
        setupViews(view)
    }

    override fun onResume() {
        super.onResume()
        isVisibleToUser = true
        if (view != null && !isDataLoaded) fetchCourses()
    }

    override fun onPause() {
        isVisibleToUser = false
        super.onPause()
    }

    /** A started load marks the tab's data as loaded. */
    fun setLoading(loading: Boolean) {
        if (loading) isDataLoaded = true
    }

    /** The argument keys a profile tab receives its meta data and tab under. */
    object argKeys {
        fun metaDataKey(): String = PARAM_META_DATA
        fun tabKey(): String = PARAM_TAB
    }
}
