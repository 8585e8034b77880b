/*
 * The fragment drives FreeTestViewModel. bindViews sets the folder id, wires the list, scroll and
 * search listeners and the observers, then fetches the first page. Tutors and students load
 * through separate calls, and both results go to showPage, which appends each page to the adapter.
 * A search, a deleted test or a deleted folder runs reload, which clears the adapter and resets
 * pagination before fetching again. The adapter calls back into this fragment through
 * TestFolderListener, which also decides from the user type which options the adapter shows.
 */
package freetest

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
import app.dialog.ImageConfirmDialog
import app.mvp.PermissionFragment
import co.classplus.app.data.model.freeresources.ResponseData
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.classplus.app.ui.base.ResourceStatus
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R

/**
 * The free tests of a folder and its sub-folders (the top folder when no id is given): the tutor's
 * listing with folder and test options (delete a folder, remove a test), the student's with the
 * attempt button; a page more when scrolled to the end, a search once the typing stops, and a
 * test's link opened to attempt it. A folder opens as a further page.
 */
class TestFolderListFragment : PermissionFragment(), TestFolderAdapter.TestFolderListener {

    /**
     * Set in onCreateView, and bindViews and every listener use it, so they depend on onCreateView
     * having run first.
     */
    lateinit var viewModel: FreeTestViewModel
    private lateinit var emptyText: TextView
    private val adapter = TestFolderAdapter(mutableListOf(), this)
    /**
     * Evaluated on every access from the data manager's current user type, so the tutor and
     * student branches follow that value at each call.
     */
    private val isTutor: Boolean
        get() = baseActivity.dataManager.getCurrentUserType() == AppConstants.UserType.TUTOR.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        buildActivityComponent().inject(this)
        // Scoped to this fragment, so each folder page pushed by onFolderClicked gets its own view
        // model and its own pagination.
        viewModel = ViewModelProvider(this, presenter).get(FreeTestViewModel::class.java)
        return inflater.inflate(R.layout.fragment_test_folder_list, container, false)
    }

    override fun bindViews(view: View) {
        // A missing arguments bundle or a missing key gives null, which is passed on as null.
        viewModel.setCategoryId(arguments?.getString(PARAM_FOLDER_ID))
        emptyText = view.findViewById(R.id.tv_no_tests)
        val list = view.findViewById<RecyclerView>(R.id.rv_test_folders)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 limits this to downward scrolls. canScrollVertically(1) returning false
                // means the bottom has been reached, and hasMorePagesFlag stops requests after the
                // last page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && viewModel.hasMorePagesFlag()) fetchList()
            }
        })
        view.findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView default.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every text change goes to the publisher, with null sent as the empty string. The
                // search itself runs later, from the getSearchTrigger observer, not from here.
                viewModel.publisher.onNext(newText ?: "")
                return true
            }
        })
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated when bindViews runs again.
        viewModel.getSearchTrigger().observe(viewLifecycleOwner) { reload() }
        viewModel.getTutorListResult().observe(viewLifecycleOwner) { showPage(it.status, it.data) }
        viewModel.getStudentListResult().observe(viewLifecycleOwner) { showPage(it.status, it.data) }
        // A successful delete reloads the whole list from the first page instead of removing one
        // row.
        viewModel.getDeleteTestResult().observe(viewLifecycleOwner) { if (it.status == ResourceStatus.SUCCESS) reload() }
        viewModel.getDeleteFolderResult().observe(viewLifecycleOwner) { if (it.status == ResourceStatus.SUCCESS) reload() }
        viewModel.getShareTestLink().observe(viewLifecycleOwner) {
            val url = it.data
            // A link opens only on success and when it is non-null. It goes to whichever app
            // handles ACTION_VIEW.
            if (it.status == ResourceStatus.SUCCESS && url != null) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        fetchList()
    }

    private fun fetchList() {
        if (isTutor) viewModel.fetchTutorList() else viewModel.fetchStudentList()
    }

    private fun reload() {
        // The adapter and pagination are reset before the fetch, so the first page does not get
        // appended after the old rows.
        adapter.clearItems()
        viewModel.resetPagination()
        fetchList()
    }

    private fun showPage(status: ResourceStatus, data: ResponseData?) {
        // Loading and error states change nothing here, so the list keeps its current rows when a
        // page fails.
        if (status != ResourceStatus.SUCCESS) return
        data?.testFolderList?.let { adapter.addItems(it) }
        // Checked after the page is appended, so the empty text shows only when no rows exist at
        // all.
        emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onFolderClicked(item: TestFolderListItem) {
        // Replaces this fragment in its own container, given by id, with a page for the folder.
        // addToBackStack lets Back return to this listing.
        parentFragmentManager.beginTransaction()
            .replace(id, newInstance(item.id))
            .addToBackStack(null)
            .commit()
    }

    override fun onDeleteFolder(item: TestFolderListItem) {
        // DeleteTestCallback receives the item and this fragment, and a null folder name is shown
        // as empty text.
        ImageConfirmDialog(requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.delete_confirmation),
            item.name ?: "", getString(R.string.delete), DeleteTestCallback(item, this), true, getString(R.string.cancel_caps), true).show()
    }

    override fun onEditFolder(item: TestFolderListItem) {}

    override fun onTestClicked(item: TestFolderListItem) {}

    override fun onAttemptClicked(item: TestFolderListItem) {
        // A null id does nothing. Otherwise the link comes back through getShareTestLink and is
        // opened in that observer.
        item.id?.let { viewModel.shareTest(it) }
    }

    override fun onStartClicked(item: TestFolderListItem) {
        // Takes the same path as onAttemptClicked.
        item.id?.let { viewModel.shareTest(it) }
    }

    override fun onViewTestStats(item: TestFolderListItem) {}

    override fun onEditTest(item: TestFolderListItem) {}

    override fun onRemoveTest(item: TestFolderListItem) {
        // The id is passed on as it is, even when it is null, and the list reloads through the
        // getDeleteTestResult observer.
        viewModel.deleteTest(item.id)
    }

    override fun showFolderOptions(): Boolean = isTutor

    override fun showTestOptions(): Boolean = isTutor

    /**
     * Lets the adapter read the current query from the view model.
     */
    override fun getSearchQuery(): String? = viewModel.getSearchQuery()

    override fun showAttemptOptions(): Boolean = !isTutor

    companion object {
        private const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"

        /**
         * The folder id travels in the arguments bundle, so it survives fragment recreation and is
         * read back in bindViews.
         */
        fun newInstance(folderId: String?): TestFolderListFragment = TestFolderListFragment().apply {
            arguments = Bundle().apply { putString(PARAM_FOLDER_ID, folderId) }
        }
    }
}
