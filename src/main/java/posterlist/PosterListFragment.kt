/*
 * Loads poster filter tags, picks the tag to start with, and pages posters for the selected tag
 * into a grid, with swipe-to-refresh. bindViews gets the activity-scoped view model, observes its
 * filterTags and posters LiveData, and sets up the grid and the refresh listener, and
 * onViewCreated then requests the tags. When the tags arrive, the starting tag is chosen from the
 * fragment argument, marked as selected, and its posters are fetched as a fresh first page, after
 * which the horizontal tag list is rebuilt. Tag taps and scrolling to the end of the grid ask for
 * more posters, and the SwipeRefreshLayout spinner serves as the loading indicator for both
 * requests.
 */
package posterlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.classplus.app.R
import co.classplus.app.data.model.grow.common.MarketingFilterTag
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.ui.base.ResourceStatus

import app.marketing.ui.TagFilterAdapter
import app.mvp.PermissionFragment
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.extensions.booleanToVisibilityOrGone
import app.extensions.isGreaterThan
import app.ui.binding.PostersFragmentBinding
import grow.PosterListViewModel
import poster.PosterAdapter

import java.util.ArrayList

/**
 * Shows poster filter tags in a horizontal list and posters for the selected tag in a two-column
 * grid.
 */
class PosterListFragment : PermissionFragment() {

    /**
     * lateinit, so any use before initViewModel throws, and only refreshTags checks for that case.
     */
    private lateinit var viewModel: PosterListViewModel
    /**
     * Non-null from onCreateView until onDestroyView.
     */
    private var binding: PostersFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws outside that window because
     * binding is cleared.
     */
    private val getBinding get() = binding!!
    /**
     * Created with the fragment rather than with its view, so the loaded posters stay in the
     * adapter when the view is recreated.
     */
    private var posterAdapter: PosterAdapter? = PosterAdapter()
    /**
     * One shared instance, reused each time the tags list is rebuilt.
     */
    private val touchListener = TouchInterceptListener()

    companion object Factory {
        // The category id picks which tag is selected first; without it the first tag is used.
        fun newInstance(initialCategory: Int): PosterListFragment {
            val f = PosterListFragment()
            val args = Bundle()
            // The key is a literal string that findInitialTag reads back with the same text, so
            // the two must match.
            args.putInt("PARAM_INITIAL_CATEGORY_ID", initialCategory)
            f.arguments = args
            return f
        }
    }

    /**
     * Reloads whatever the screen is showing: the selected tag's first page, or the tags
     * themselves when no tag is selected yet. isProgressShowing returns the inverse of
     * isRefreshing, so this runs only while the spinner is on, as it is when a swipe calls it.
     */
    private fun refreshTags() {
        // The isInitialized check keeps a swipe that arrives before bindViews from touching an
        // uninitialized view model.
        if (isProgressShowing().not() && this::viewModel.isInitialized) {
            val tag = viewModel.selectedTag
            // true asks for a fresh first page of posters.
            if (tag != null) viewModel.fetchPosters(tag.id, true) else viewModel.fetchFilterTags()
        }
    }

    private fun handleFilterTagsResult(filterTagsResult: Resource<PosterFilterTagsResponseModel>) {
        when (filterTagsResult.status) {
            ResourceStatus.LOADING -> {
                // LOADING turns the refresh spinner on through showEmptyState.
                showEmptyState()
            }
            ResourceStatus.SUCCESS -> {
                // Stops the spinner before the tags are handled.
                refreshData()
                // Returns the tag to select and its index, used below to scroll the tags list to
                // it.
                val found = findInitialTag(filterTagsResult.data)
                val initialTag = found.first
                if (initialTag != null) {
                    // Kept in the view model so that refresh and paging know which tag to load.
                    viewModel.selectedTag = initialTag
                    // Marks the tag itself so the adapter built in setupTagsRecycler draws it as
                    // selected.
                    initialTag.setSelected(true)
                    viewModel.fetchPosters(initialTag.id, true)
                }
                // When there is no tag list, the tags list keeps whatever adapter it had before.
                filterTagsResult.data?.marketingFilterTags?.apply { setupTagsRecycler(this) }
                // Scrolls only after setupTagsRecycler has installed the new layout manager.
                getBinding.secondaryList.layoutManager?.scrollToPosition(found.second)
                // false shows the posters grid and the tags list and hides the error header.
                toggleViews(false, "SOURCE_FILTER_API")
            }
            ResourceStatus.ERROR -> {
                refreshData()
                // Only a RetrofitErrorWrapper yields a message here, and any other error gives
                // null.
                val message = (filterTagsResult.error as? RetrofitErrorWrapper)?.retrofitException?.errorMessage
                showSuccess(message)
                toggleViews(true, "SOURCE_FILTER_API")
            }
        }
    }

    private fun handlePostersResult(postersResult: Resource<PostersModel>) {
        when (postersResult.status) {
            ResourceStatus.LOADING -> {
                showEmptyState()
            }
            ResourceStatus.SUCCESS -> {
                // Success hides the error header and shows the grid before the new items are
                // added.
                toggleViews(false, "SOURCE_POSTERS_API")
                refreshData()
                postersResult.data?.apply {
                    // Inside apply the model is the receiver, so data and toClear are its own
                    // fields, and toClear tells the adapter whether to replace the items or append
                    // to them.
                    posterAdapter?.replaceItems(data, toClear)
                }
            }
            ResourceStatus.ERROR -> {
                refreshData()
                // Shows the error view only when nothing is loaded yet, so a failed next page
                // keeps the current posters visible.
                if ((posterAdapter?.itemCount isGreaterThan 0).not()) {
                    toggleViews(true, "SOURCE_POSTERS_API")
                }
                val message = (postersResult.error as? RetrofitErrorWrapper)?.retrofitException?.errorMessage
                showSuccess(message)
            }
        }
    }

    /**
     * Returns the inverse of isRefreshing, so it is true when the spinner is off.
     */
    override fun isProgressShowing(): Boolean = getBinding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing.not()

    override fun showEmptyState() {
        // Shows the refresh spinner as the loading indicator instead of an empty view.
        getBinding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
    }

    /**
     * Falls back to the first tag at index 0 when the category is -1, not found, or the list is
     * empty; with no tags at all the tag is null.
     */
    private fun findInitialTag(data: PosterFilterTagsResponseModel?): Pair<MarketingFilterTag?, Int> {
        // A null response or a null tag list skips straight to the fallback at the end.
        data?.marketingFilterTags?.let {
            // A missing argument reads as 0 from getInt, and a null arguments bundle maps to -1.
            val initialCategory = arguments?.getInt("PARAM_INITIAL_CATEGORY_ID") ?: -1
            // getOrNull keeps an empty list from throwing.
            if (initialCategory == -1) return Pair(it.getOrNull(0), 0)
            else {
                // The first match wins, so duplicate ids select the earliest tag. Example: tags
                // with ids 5, 9 and 12 and category 9 give the tag with id 9 at index 1.
                it.forEachIndexed { index, marketingFilterTag ->
                    if (marketingFilterTag.id == initialCategory) {
                        return Pair(marketingFilterTag, index)
                    }
                }
            }
        }
        // Reached for a null response, a null tag list, or a category that matches no id.
        return Pair(data?.marketingFilterTags?.getOrNull(0), 0)
    }


    private fun observeViewModel() {
        with(viewModel) {
            // Tied to viewLifecycleOwner so no callback runs after binding is cleared in
            // onDestroyView.
            filterTags.observe(viewLifecycleOwner, {
                handleFilterTagsResult(it)
            })
            posters.observe(viewLifecycleOwner, {
                handlePostersResult(it)
            })
        }
    }

    /**
     * true shows the error header and hides the grid, and false does the reverse. The source
     * argument decides whether secondaryList follows as well.
     */
    private fun toggleViews(isErrorViewVisible: Boolean, source: String) {
        getBinding.apply {
            includedHeader.root.visibility = booleanToVisibilityOrGone(isErrorViewVisible)
            postersList.visibility = booleanToVisibilityOrGone(!isErrorViewVisible)
            // The tags list is only toggled by the filter-tags call; a posters error leaves it
            // visible.
            if (source == "SOURCE_FILTER_API") secondaryList.visibility = booleanToVisibilityOrGone(!isErrorViewVisible)
        }
    }

    private fun initViewModel() {
        // Runs before the ViewModelProvider call, which takes presenter as its factory.
        buildActivityComponent().inject(this)
        // Scoped to the activity, so the state survives recreation of this fragment.
        viewModel = ViewModelProvider(requireActivity(), presenter).get(PosterListViewModel::class.java)
    }

    override fun refreshData() {
        // Stops the spinner, and every non-loading result calls it.
        getBinding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    class TouchInterceptListener : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Stops parent views from taking horizontal swipes away from the tags list; returning
            // false still lets the list handle its own touches.
            rv.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }

        /**
         * onInterceptTouchEvent always returns false, so RecyclerView never sends events to this
         * method.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    }

    private fun setupTagsRecycler(tags: List<MarketingFilterTag>) {
        getBinding.secondaryList.apply {
            // A new layout manager on each rebuild resets the scroll position, and
            // handleFilterTagsResult then scrolls back to the selected tag.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The cast yields null if the tags are not an ArrayList.
            adapter = TagFilterAdapter(tags as? ArrayList<MarketingFilterTag>, resources.getColor(co.rios.aeqhq.R.color.colorPrimary), object : TagFilterAdapter.TagClickListener {
                override fun onTagClick(tag: MarketingFilterTag, position: Int) {
                    // true replaces the current posters with the first page for the tapped tag.
                    viewModel.fetchPosters(tag.id, true)
                    viewModel.selectedTag = tag
                    (getBinding.secondaryList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 20)
                }
            })
            addOnScrollListener(TagScrollListener(this))
            addOnItemTouchListener(touchListener)
        }

    }

    // Fades the tag following the last fully visible one to hint that the list scrolls
    class TagScrollListener(private val tagsRecycler:RecyclerView) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.layoutManager != null) {
                val layoutmgr = recyclerView.layoutManager as LinearLayoutManager
                // Example: with tags 0 to 3 fully visible, pos is 3, so tag 3 becomes fully opaque
                // and tag 4 is set to 0.8 alpha. When no tag is fully visible, pos is -1, no view
                // is found for it, and tag 0 is the one faded.
                val pos = layoutmgr.findLastCompletelyVisibleItemPosition()
                layoutmgr.findViewByPosition(pos)?.alpha = 1f
                // Bounds check so the fade is skipped when the last visible tag is also the last
                // item.
                if ((pos + 1) < (tagsRecycler.adapter?.itemCount ?: 0)) {
                    layoutmgr.findViewByPosition(pos + 1)?.alpha = 0.8f
                }

            }

        }
    }

    private fun setupPostersRecycler() {
        // Span count is set to 2 right after construction, giving a two-column grid.
        val grdLayout = GridLayoutManager(requireContext(), 1)
        grdLayout.spanCount = 2
        getBinding.postersList.apply {
            layoutManager = grdLayout
            adapter = posterAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView.layoutManager != null) {
                        val rv = recyclerView.layoutManager as GridLayoutManager
                        // findLastVisibleItemPosition counts partly visible items, so paging
                        // starts as soon as the last poster comes into view. Example: with 20
                        // posters, the last visible index is 19, and 19 + 1 == 20 starts a load.
                        val lastVisibleItem = rv.findLastVisibleItemPosition()
                        // Load the next page once the last item is reached
                        if (lastVisibleItem + 1 == recyclerView.adapter?.itemCount) {
                            // isLoading keeps repeated scroll events from requesting the same page
                            // twice, and hasMore stops requests after the last page.
                            if (!viewModel.isLoading() && viewModel.hasMore()) {
                                viewModel.selectedTag?.let {
                                    // false asks for the next page instead of replacing the list.
                                    viewModel.fetchPosters(it.id, false)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun setupRefresh() {
        getBinding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            refreshTags()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter.
        binding = PostersFragmentBinding.inflate(layoutInflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs viewModel already set, so bindViews must have run before this point.
        viewModel.fetchFilterTags()
    }


    override fun bindViews(view: View) {
        // Order matters: injection and the view model must exist before observers and scroll
        // listeners use it.
        initViewModel()
        // The observers are bound to viewLifecycleOwner, so they are registered again each time
        // the view is recreated.
        observeViewModel()
        setupPostersRecycler()
        setupRefresh()
    }


}
