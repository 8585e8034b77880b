/*
 * Routes three LiveData streams from BatchDetailsTestsViewModel to the list adapter or to a
 * browser intent. The view model comes from ViewModelProvider with the injected presenter as its
 * factory, so injection must run before it. The search box decides which results may be shown:
 * main-list results are dropped while it holds text, and a further page is shown only if its
 * having a query matches whether the box has text. Clearing the box restores the view model's
 * snapshot of the main list, and onPauseFragment asks the view model for the batch's tests again.
 */
package app.batch.tests

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.PermissionFragment
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.ui.tutor.testdetails.TestPerformanceActivity
import co.rios.aeqhq.R

/**
 * A batch's tests tab: its tests under date headers, a further page when the list is scrolled to
 * its end, a search once the typing stops, a test's link opened to attempt it, and a test's
 * leaderboard for the tutor.
 */
class BatchTestsFragment : PermissionFragment(), TestsView {

    lateinit var viewModel: BatchDetailsTestsViewModel
    private lateinit var searchView: SearchView
    private lateinit var emptyText: TextView
    private val adapter = TestListAdapter(mutableListOf(), this)
    /**
     * Reads as an empty string when the arguments or the code are missing, including when
     * newInstance stored a null code.
     */
    private val batchCode: String
        get() = arguments?.getString(PARAM_BATCH_CODE) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection sets the presenter that the next line uses as the ViewModelProvider factory,
        // so this order is required.
        buildActivityComponent().inject(this)
        viewModel = ViewModelProvider(this, presenter).get(BatchDetailsTestsViewModel::class.java)
        return inflater.inflate(R.layout.fragment_batch_tests, container, false)
    }

    override fun bindViews(view: View) {
        searchView = view.findViewById(R.id.search_view)
        emptyText = view.findViewById(R.id.tv_no_tests)
        val list = view.findViewById<RecyclerView>(R.id.rv_tests)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the last row has been reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadNextPage()
            }
        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; the search itself
            // runs on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Blank text, including null, ends the search: its pagination is reset and the
                // saved main list is shown without a new request.
                if (newText.isNullOrBlank()) {
                    viewModel.resetSearchPagination()
                    showTests(viewModel.getTestListSnapshot())
                } else {
                    viewModel.onTestSearchQueryChanged(batchCode, newText)
                }
                return true
            }
        })
        viewModel.getBatchTestsLiveData().observe(viewLifecycleOwner) {
            // Main-list results are ignored while a search is showing so they don't replace the
            // search rows.
            if (it.status == ResourceStatus.SUCCESS && !hasSearchText()) it.data?.let { data -> showTests(data.testList) }
        }
        viewModel.getNextTestSetLiveData().observe(viewLifecycleOwner) {
            val data = it.data
            // A page is shown only if it matches the current mode. For example, a search page for
            // "alg" that arrives after the box was cleared gives true == false and is dropped.
            if (it.status == ResourceStatus.SUCCESS && data != null && (data.query != null) == hasSearchText()) showTests(data.testList)
        }
        viewModel.getTestLinkLiveData().observe(viewLifecycleOwner) {
            val url = it.data?.testLink?.url
            if (it.status == ResourceStatus.SUCCESS && url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onPauseFragment() {
        // The guard skips the request when onCreateView has not yet assigned the view model.
        if (::viewModel.isInitialized) viewModel.getBatchTestsData(batchCode)
    }

    private fun loadNextPage() {
        // A null query asks for the next page of the main list rather than of a search.
        val query = if (hasSearchText()) searchView.query.toString() else null
        viewModel.getNextTestSet(batchCode, query, BooleanMismatchCheck(this, query != null))
    }

    private fun showTests(tests: List<TestListUiModel>) {
        adapter.submitList(tests)
        emptyText.visibility = if (tests.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Returns false before bindViews has bound the search box, so early callers see main-list
     * mode.
     */
    fun hasSearchText(): Boolean = ::searchView.isInitialized && searchView.query.isNotBlank()

    override fun isAttemptEnabled(): Boolean = viewModel.isStudent()

    override fun onAttemptTest(test: TestBaseModel) {
        viewModel.fetchTestLink(test)
    }

    override fun onTestItemClicked(test: TestBaseModel) {
        // Opens the performance screen in its "BATCH" view for this test's batchTestId.
        startActivity(Intent(requireContext(), TestPerformanceActivity::class.java)
            .putExtra(TestPerformanceActivity.PARAM_TYPE_VIEW, "BATCH")
            .putExtra(TestPerformanceActivity.PARAM_BATCH_TEST_ID, test.batchTestId))
    }

    companion object {
        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"

        /**
         * The batch code lives in the fragment arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(batchCode: String?): BatchTestsFragment = BatchTestsFragment().apply {
            arguments = Bundle().apply { putString(PARAM_BATCH_CODE, batchCode) }
        }
    }
}
