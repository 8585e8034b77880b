/*
 * Hosts the video store screen: a tab strip over a pager of CourseTabFragment pages, a search bar
 * and up to two help-video buttons. onCreateView injects the presenter and attaches this view.
 * When the API-work argument is set and the touch flag is still clear, bindViews calls
 * onPauseFragment, which asks the presenter to fetch tabs. The presenter answers through showTabs
 * or showConnectionError, and each toggles the same four panels so only one state shows. showTabs
 * then hands a non-empty list to setupTabs, which builds the pager and wires search and the
 * starting page.
 */
package app.di.binding

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import app.mvp.PermissionFragment
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.R
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.videostore.storetabs.TabModel
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R.id as ViewIds
import com.google.android.material.tabs.TabLayout
import course.tab.CourseTabFragment
import javax.inject.Inject
import pager.TabFragmentPagerAdapter

class VideoStoreFragment : PermissionFragment(), VideoStoreView {

    /**
     * Injected in initPresenter; lateinit, so onPauseFragment checks isInitialized before using
     * it.
     */
    @Inject
    lateinit var presenter: VideoStorePresenter<VideoStoreView>
    /**
     * Chosen by type in setupHelpVideos; the click listeners read these fields when tapped, not
     * when set.
     */
    private var bottomHelpVideo: HelpVideoData? = null
    private var centerHelpVideo: HelpVideoData? = null
    private var pagerAdapter: TabFragmentPagerAdapter? = null
    /**
     * Category requested through newInstance, used in setupTabs to pick the starting page; null
     * when the fragment was built by newInstanceForApiWork.
     */
    private var tabCategoryId: String? = null
    private var searchLayout: LinearLayout? = null
    /**
     * A list with at least one tab shows the strip and pager and hides both placeholders; null or
     * empty shows only the no-content panel.
     */
    override fun showTabs(tabList: java.util.ArrayList<TabModel>?) {
        if(tabList != null && tabList.size >= 1) {
            requireView().findViewById<LinearLayout>(R.id.ll_no_content).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_no_connection).visibility =  View.GONE
            requireView().findViewById<TabLayout>(R.id.tab_layout_video_store).visibility = View.VISIBLE
            requireView().findViewById<ViewPager>(R.id.view_pager_video_store).visibility = View.VISIBLE
            setupTabs(tabList)
        }else{
            requireView().findViewById<LinearLayout>(R.id.ll_no_content).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_no_connection).visibility =  View.GONE
            requireView().findViewById<TabLayout>(R.id.tab_layout_video_store).visibility = View.GONE
            requireView().findViewById<ViewPager>(R.id.view_pager_video_store).visibility = View.GONE
        }
    }

    fun setupTabs(tabList: java.util.ArrayList<TabModel>) {
        // A fresh adapter is built on every call and replaces the pager's previous one.
        pagerAdapter = TabFragmentPagerAdapter(childFragmentManager)
        tabCategoryId = arguments?.getString(TAB_CATEGORY_ID)

        // Fragments are looked up by pager id and tab position in the child manager, so a recreated
        // view reuses restored tab fragments.
        tabList.forEachIndexed { index, it ->
            // Reuse a fragment the manager still holds for this tab before creating a new one
            val fragment = TabFragmentPagerAdapter.findFragment(
                childFragmentManager,
                requireView().findViewById<ViewPager>(R.id.view_pager_video_store).id,
                index
            ) as CourseTabFragment? ?: CourseTabFragment.newInstance(it)
            pagerAdapter!!.addFragmentWithTitle(fragment, it.tabName)
        }

        requireView().findViewById<ViewPager>(R.id.view_pager_video_store).adapter = pagerAdapter
        // Keeping as many pages offscreen as there are tabs means no tab page is destroyed while
        // swiping, e.g. 4 tabs give a limit of 4.
        requireView().findViewById<ViewPager>(R.id.view_pager_video_store).offscreenPageLimit =
            pagerAdapter!!.count
        requireView().findViewById<TabLayout>(R.id.tab_layout_video_store)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.view_pager_video_store))

        requireView().findViewById<ViewPager>(R.id.view_pager_video_store)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(arg0: Int) {}
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}

                // The newly selected tab gets onPauseFragment unless its own touch flag is already
                // set, so a page that has already handled it is skipped.
                override fun onPageSelected(position: Int) {
                    if (pagerAdapter?.getItem(position) is CourseTabFragment) {
                        val fragment = pagerAdapter?.getItem(position) as CourseTabFragment
                        if (!fragment.isTouchDisabled()) {
                            fragment.onPauseFragment()
                        }
                    }
                }
            })

        setupSearchView()
        // Compares exactly, with case sensitivity; if several tabs match, the last one wins, and
        // with no match the current page is left as is.
        tabList.forEachIndexed { index, tabData ->
            if(tabData.tabCategory.equals(tabCategoryId, ignoreCase = false)){
                requireView().findViewById<ViewPager>(R.id.view_pager_video_store).currentItem = index
            }
        }

    }

    /**
     * Shows the connection panel with the given message and hides the content, tabs and pager.
     */
    override fun showConnectionError(errorMessage: String) {
        requireView().findViewById<LinearLayout>(R.id.ll_no_connection).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_no_connection_msg).text = errorMessage
        requireView().findViewById<LinearLayout>(R.id.ll_no_content).visibility = View.GONE
        requireView().findViewById<TabLayout>(R.id.tab_layout_video_store).visibility = View.GONE
        requireView().findViewById<ViewPager>(R.id.view_pager_video_store).visibility = View.GONE
    }

    /**
     * Only the visible tab receives the query; any exception is logged and swallowed, so a search
     * never crashes the screen.
     */
    fun searchCourses(query: String) {
        try {
            val position =
                requireView().findViewById<ViewPager>(R.id.view_pager_video_store).currentItem
            if (pagerAdapter?.getItem(position) is CourseTabFragment) {
                (pagerAdapter?.getItem(position) as CourseTabFragment).submitSearch(query)
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Injection must come before attachView because presenter is lateinit until inject runs.
     */
    fun initPresenter(view: View) {
        buildActivityComponent().inject(this)
        presenter.attachView(this)
        setParentView(view as ViewGroup)
    }

    /**
     * For each type the last matching video in the list wins. Each button is shown only when its
     * video exists and the presenter reports active. Its listener is attached either way and does
     * nothing when the video is null or the fragment has no activity. A null list returns early
     * and keeps any videos found before.
     */
    fun setupHelpVideos() {
        val helpVideoList: ArrayList<HelpVideoData>? = presenter.getHelpVideos()
        if (helpVideoList == null) return
        for (video in helpVideoList) {
            if (video?.type == AppConstants.HelpVideoType.STORE_BOTTOM.value) {
                bottomHelpVideo = video
            }
            if (video?.type == AppConstants.HelpVideoType.STORE_CENTER.value) {
                centerHelpVideo = video
            }
        }
        if (bottomHelpVideo != null && presenter.isActive()) {
            requireView().findViewById<View>(R.id.ll_help_videos).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ll_help_videos)
                .findViewById<TextView>(ViewIds.tv_help_text).text =
                bottomHelpVideo?.buttonText
        } else {
            requireView().findViewById<View>(R.id.ll_help_videos).visibility = View.GONE
        }

        if (centerHelpVideo != null && presenter.isActive()) {
            requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ll_help_videos_center)
                .findViewById<TextView>(ViewIds.tv_help_text).text =
                centerHelpVideo?.buttonText
        } else {
            requireView().findViewById<View>(R.id.ll_help_videos_center).visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.ll_help_videos_center).setOnClickListener {
            centerHelpVideo?.let {
                DeeplinkNavigator.playHelpVideo(activity ?: return@setOnClickListener, it)
            }
        }

        requireView().findViewById<View>(R.id.ll_help_videos).setOnClickListener {
            bottomHelpVideo?.let {
                DeeplinkNavigator.playHelpVideo(activity ?: return@setOnClickListener, it)
            }
        }
    }

    /**
     * Fetches tabs and then sets the touch flag, so the check in bindViews does not start a second
     * fetch.
     */
    override fun onPauseFragment() {
        if(::presenter.isInitialized) {
            presenter.fetchTabs()
            setTouchDisabled(true)
        }
    }

    /**
     * Tapping the search icon hides the tv_search label and closing restores it; returning false
     * from the close listener lets SearchView run its normal close.
     */
    fun setupSearchView() {
        requireView().findViewById<SearchView>(R.id.search_view)
            .findViewById<View>(androidx.appcompat.R.id.search_plate)
            .setBackgroundColor(resources.getColor(R.color.white))
        requireView().findViewById<SearchView>(R.id.search_view).setOnSearchClickListener {
            requireView().findViewById<TextView>(R.id.tv_search).visibility = View.GONE
        }
        requireView().findViewById<SearchView>(R.id.search_view)
            .setOnCloseListener {
                requireView().findViewById<TextView>(R.id.tv_search).visibility = View.VISIBLE
                false
            }
        requireView().findViewById<SearchView>(R.id.search_view)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit to SearchView's default handling; searching
                // happens on each text change instead.
                override fun onQueryTextSubmit(query: String) = false
                override fun onQueryTextChange(newText: String): Boolean {
                    // An empty query only searches while the search view is shown
                    if (TextUtils.isEmpty(newText)) {
                        if (requireView().findViewById<SearchView>(R.id.search_view).width > 0)
                            searchCourses(newText)
                    } else {
                        searchCourses(newText)
                    }
                    return true
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key both yield false, so no fetch is triggered from
        // bindViews.
        initialized = arguments?.getBoolean(TO_PERFORM_API_WORK, false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(co.rios.aeqhq.R.layout.fragment_video_store, container, false)
        initPresenter(view)
        return view
    }

    override fun onDestroy() {
        presenter.initViews()
        super.onDestroy()
    }

    /**
     * Does nothing if the search view is already expanded; otherwise hides the label and expands
     * it.
     */
    fun onSearchClicked(){
        if(!requireView().findViewById<SearchView>(R.id.search_view).isIconified){
            return
        }
        requireView().findViewById<TextView>(R.id.tv_search).visibility = View.GONE
        requireView().findViewById<SearchView>(R.id.search_view).isIconified = false
    }

    /**
     * Wires the search row, sets up help videos and shows the subtitle only while the presenter is
     * active.
     */
    override fun bindViews(view: View?) {
        searchLayout = view?.findViewById(ViewIds.layout_search)
        searchLayout?.setOnClickListener {
            onSearchClicked()
        }
        setupHelpVideos()
        if(presenter.isActive())
            requireView().findViewById<TextView>(R.id.tv_sub_title).visibility = View.VISIBLE
        else
            requireView().findViewById<TextView>(R.id.tv_sub_title).visibility = View.GONE

        if (initialized && !isTouchDisabled()) {
            onPauseFragment()

        }
    }

    companion object {

        /**
         * Argument keys shared by the factories and the readers in onAttach and setupTabs.
         */
        private const val TAB_CATEGORY_ID = "PARAM_TAB_ID"
        private const val TO_PERFORM_API_WORK = "TO_PERFORM_API_WORK"
        fun newInstance(tabCategoryId: String): VideoStoreFragment {
            val args = Bundle()
            args.putString(TAB_CATEGORY_ID, tabCategoryId)
            val fragment = VideoStoreFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets only the API-work flag, so tabCategoryId stays null and no starting tab is chosen.
         */
        fun newInstanceForApiWork(toPerfomApiWork : Boolean): VideoStoreFragment {
            val args = Bundle()
            val fragment = VideoStoreFragment()
            args.putBoolean(TO_PERFORM_API_WORK, toPerfomApiWork)
            fragment.arguments = args
            return fragment
        }
    }
}
