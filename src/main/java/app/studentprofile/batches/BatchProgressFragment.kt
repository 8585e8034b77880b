/*
 * Loads a student's batch progress the first time the profile pager reports this tab, then renders
 * whatever the injected presenter calls back with: a list, an empty label, or a dialog of batches
 * to add. Menu choices and the add dialog only forward requests to the presenter. Each reported
 * change reloads the whole list with the same user and tab category. The presenter must be
 * injected and attached in onCreateView before onViewCreated builds the adapter.
 */
package app.studentprofile.batches

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseFragment
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.utils.AppConstants
import co.rios.aeqhq.R
import javax.inject.Inject

/**
 * The batches tab of a student's profile: the student's batches with their progress; a tutor
 * toggles a batch active or removes the student from it, and adds the student to more batches.
 */
class BatchProgressFragment : BaseFragment(), BatchView {

    @Inject
    lateinit var presenter: BatchMvpPresenter<BatchView>

    private var adapter: BatchAdapter? = null

    companion object {
        fun newInstance(metaData: MetaData?, tab: Tab): BatchProgressFragment {
            val args = Bundle()
            args.putParcelable(PARAM_META_DATA, metaData)
            args.putParcelable(PARAM_TAB, tab)
            return BatchProgressFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection has to come before attachView, because attachView is the first use of the
        // lateinit presenter.
        getActivityComponent().inject(this)
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_student_batches, container, false)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View) {
        // The presenter's isActive value is read only once here, so the adapter keeps the value it
        // had when the view was created.
        adapter = BatchAdapter(presenter.isActive())
        adapter?.setActionCallback(object : BatchAdapter.BatchActionCallback {
            override fun onOptionsClick(batchId: Int, batchCode: String, isActive: Int, joiningDate: String?) {
                showOptions(batchCode, isActive)
            }

            override fun onBatchClick(hasPermission: Boolean, batchCode: String?) {
                // Only the no-permission case does anything; a click on a permitted batch has no
                // effect here.
                if (!hasPermission) setSelectedTab(R.string.faculty_access_error)
            }
        })
        view.findViewById<RecyclerView>(R.id.rv_batches).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rv_batches).adapter = adapter
    }

    // The profile's pager calls this on the page it shows: the tab loads once.
    override fun onPauseFragment() {
        // The flag is set before the request goes out, so the code here does not retry if that
        // load fails.
        if (!isDataLoaded()) {
            setDataLoaded(true)
            loadProgress()
        }
    }

    private fun loadProgress() {
        // The same profile-data request as the other tabs: the user and the tab's category.
        presenter.loadBatchProgress(getMetaData()?.userId ?: -1, getTab()?.tabCategory ?: -1)
    }

    private fun showOptions(batchCode: String, isActive: Int) {
        // A batch flagged YES offers make inactive and any other flag offers make active; the
        // unchanged flag goes to the presenter with the batch code.
        val toggle = getString(if (isActive == AppConstants.YesNoFlag.YES.value) R.string.make_inactive else R.string.make_active)
        // Item 0 is the toggle and item 1 is the removal; with no profile data, a null studentId
        // is passed through.
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(toggle, getString(R.string.remove_from_batch))) { _, which ->
                if (which == 0) presenter.updateStudentActiveStatus(getMetaData()?.studentId, batchCode, isActive)
                else presenter.deleteStudentFromBatch(getMetaData()?.studentId, batchCode)
            }
            .show()
    }

    /** The profile's add button: the tutor's batches are listed to add the student to. */
    fun onAddBatchRequested() {
        presenter.loadBatches()
    }

    override fun showBatches(batches: ArrayList<BatchBaseModel>) {
        // Holds one flag per batch, all false at the start, kept in step with the dialog's ticks
        // and read by index when Add is pressed. For example, ticking items 0 and 2 of three sends
        // those two batches.
        val checked = BooleanArray(batches.size)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_to_batch)
            .setMultiChoiceItems(batches.map { it.name }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.add) { _, _ ->
                val selected = ArrayList(batches.filterIndexed { i, _ -> checked[i] })
                val student = getMetaData()
                // Pressing Add with nothing ticked sends no request; without profile data the name
                // and mobile are sent as empty strings.
                if (selected.isNotEmpty()) presenter.addStudent(student?.name ?: "", student?.mobile ?: "", selected, "")
            }
            .show()
    }

    override fun showBatchProgress(batches: ArrayList<BatchProgressModel>) {
        requireView().findViewById<TextView>(R.id.tv_no_batches).visibility = View.GONE
        adapter?.setBatches(batches)
    }

    override fun showEmptyState7() {
        requireView().findViewById<TextView>(R.id.tv_no_batches).visibility = View.VISIBLE
        // An empty list is set so rows from an earlier load do not stay visible under the empty
        // label.
        adapter?.setBatches(ArrayList())
    }

    override fun onStudentAdded() = loadProgress()

    override fun onStudentDeleted() = loadProgress()

    override fun onStudentStatusChanged() = loadProgress()
}
