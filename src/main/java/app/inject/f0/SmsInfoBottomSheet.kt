/*
 * Shows a list of info strings in a bottom sheet. newInstance stores the list in the fragment
 * arguments under "info_list", and onViewCreated reads it back before wiring the list and the
 * close controls. A sheet created without arguments shows its layout with nothing wired.
 */
package app.inject.f0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.rios.aeqhq.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SmsInfoBottomSheet : BottomSheetDialogFragment() {

    private var infoList: List<String>? = null

    companion object {
        fun newInstance(list: ArrayList<String>?): SmsInfoBottomSheet {
            val bottomSheet = SmsInfoBottomSheet()
            val args = Bundle()
            args.putStringArrayList("info_list", list)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sms_info_bottomsheet_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            infoList = it.getStringArrayList("info_list")
            setupViews()
        }
    }

    private fun setupViews() {
        // A null or empty list returns before anything is wired, so neither the apply text nor the
        // title dismisses the sheet.
        if (infoList.isNullOrEmpty()) return

        // Each lookup is null-safe, so a missing view id skips that step instead of failing.
        view?.findViewById<RecyclerView>(co.classplus.app.R.id.info_rv)?.apply {
            adapter = SmsInfoAdapter(infoList!!)
        }

        view?.findViewById<TextView>(co.classplus.app.R.id.tv_apply)?.setOnClickListener {
            dismiss()
        }

        view?.findViewById<AppCompatTextView>(co.classplus.app.R.id.title_tv)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
