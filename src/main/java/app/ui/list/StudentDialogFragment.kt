/*
 * A dialog that lists the students passed under the "param_list" argument, using a StudentAdapter
 * with the footer row enabled. setListeners only stores the callbacks. They reach the adapter in
 * onViewCreated, so they have to be set before the view is created. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.misc.VoidCallback
import co.classplus.app.data.model.base.StudentBaseModel
import app.ui.binding.SelectChildDialogBinding
import listeners.StudentClickListener

class StudentDialogFragment : DialogFragment() {

    private var viewBinding: SelectChildDialogBinding? = null
    /**
     * Reading this outside the view's lifetime throws, because viewBinding is cleared in
     * onDestroyView.
     */
    private val binding get() = viewBinding!!
    private var adapter: StudentAdapter? = null

    private var clickListener: StudentClickListener? = null
    private var footerListener: VoidCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = SelectChildDialogBinding.inflate(this.layoutInflater, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on each start and stretches the dialog to full width while it wraps its
        // content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the list is null and the adapter shows no rows,
        // not even the footer.
        val list: ArrayList<StudentBaseModel>? = arguments?.getParcelableArrayList("param_list")

        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(activity)
        adapter = StudentAdapter(list, true)
        // Both listeners are handed over only when both are set. If either is missing, neither
        // student nor footer taps do anything.
        if (clickListener != null && footerListener != null) {
            adapter!!.setListeners(clickListener!!, footerListener!!)
        }
        binding.list.adapter = adapter
    }

    fun setListeners(listener: StudentClickListener?, footer: VoidCallback?) {
        clickListener = listener
        footerListener = footer
    }

    companion object {
        val TAG: String = StudentDialogFragment::class.java.simpleName
    }
}
