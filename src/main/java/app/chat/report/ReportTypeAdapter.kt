/*
 * Lists report reasons as checkbox rows and keeps the set of ticked reason ids, sending the whole
 * set to a SelectionListener after every change. Each view holder gets a ReportItemCheckListener,
 * built in onCreateViewHolder, that adds or removes the id at the changed position.
 * onBindViewHolder restores each row's tick from that set, so recycled rows show their own item's
 * state.
 */
package app.chat.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.chatV2.ReportAbuseType
import app.ui.binding.ReportTypeBinding

class ReportTypeAdapter(
    private val reportTypes: ArrayList<ReportAbuseType>,
    private val listener: SelectionListener
) :
    RecyclerView.Adapter<ReportTypeAdapter.ReportTypeViewHolder>() {

    /**
     * Keyed by reason id. A reason with a null id is never added, and unticking it removes
     * nothing.
     */
    private var selectedIds = hashSetOf<Int>()

    interface SelectionListener {
        fun onSelectionChanged(selectedIds: HashSet<Int>)
    }

    override fun getItemCount(): Int = reportTypes.size

    override fun onBindViewHolder(holder: ReportTypeViewHolder, position: Int) {
        val item = reportTypes[position]
        holder.bind(item, item.id in selectedIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeViewHolder {
        return ReportTypeViewHolder(
            ReportTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            object : ReportItemCheckListener {
                override fun onItemChecked(checked: Boolean, position: Int) {
                    if (checked) {
                        reportTypes[position].id?.let { selectedIds.add(it) }
                    } else  {
                        selectedIds.remove(reportTypes[position].id)
                    }
                    // Passes the live set rather than a copy, and calls even when the set did not
                    // change, for example when an absent id is removed.
                    listener.onSelectionChanged(selectedIds)
                }
            }
        )
    }

     class ReportTypeViewHolder(
        private val binding: ReportTypeBinding,
        private val listener: ReportItemCheckListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Tapping anywhere on the row toggles the checkbox, which fires the checked-change
            // listener set in bind.
            binding.root.setOnClickListener {
                binding.cbReportType.toggle()
            }
        }

        fun bind(reportAbuseType: ReportAbuseType, checked: Boolean) {
            binding.tvReportType.text = reportAbuseType.text
            // A reused row shows this item's checked state; the old listener is dropped first so
            // setting it reports nothing.
            binding.cbReportType.setOnCheckedChangeListener(null)
            binding.cbReportType.isChecked = checked
            // position is read when the change fires, not when bind runs.
            binding.cbReportType.setOnCheckedChangeListener { _, isChecked ->
                listener.onItemChecked(isChecked, position)
            }
        }
    }

    fun interface ReportItemCheckListener {
        fun onItemChecked(checked: Boolean, position: Int)
    }
}
