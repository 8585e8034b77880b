/*
 * Drives a fixed four-row list where row 0 is the summary and rows 1 to 3 are the due, upcoming
 * and paid sections. setData copies the caller's data into the adapter's own lists and redraws
 * every row, and each bind then gives a holder the list for its position. Listeners are set on the
 * adapter and copied into instalment holders when those holders are created.
 */
package app.studentpayments.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.payments.studentpayments.StudentSummary
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.rios.aeqhq.R

class PaymentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface InstalmentClickListener {
        fun onInstalmentClick(instalment: FeeTransaction)
    }

    /**
     * title is the section heading text as shown on screen, and instalments is the full section
     * list, not only the two rows shown.
     */
    interface ViewMoreClickListener {
        fun onViewMoreClick(
            position: Int,
            title: String,
            instalments: ArrayList<FeeTransaction>
        )
    }

    companion object {
        private const val TYPE_SUMMARY = 0
        private const val TYPE_INSTALMENTS = 1
    }

    var summary: StudentSummary? = null
    var instalmentListener: InstalmentClickListener? = null
    var viewMoreListener: ViewMoreClickListener? = null
    /**
     * These lists are created once and refilled in place, so holders and click handlers that
     * received them see the contents of later setData calls.
     */
    val dueInstalments: ArrayList<FeeTransaction> = ArrayList()
    val upcomingInstalments: ArrayList<FeeTransaction> = ArrayList()
    val paidInstalments: ArrayList<FeeTransaction> = ArrayList()


    fun setData(
        summary: StudentSummary?,
        dueInstalments: ArrayList<FeeTransaction>,
        upcomingInstalments: ArrayList<FeeTransaction>,
        paidInstalments: ArrayList<FeeTransaction>
    ) {
        this.summary = summary

        // Clearing and then adding copies the items, so changes to the caller's lists after this
        // call don't reach the rows.
        this.dueInstalments.clear()
        this.dueInstalments.addAll(dueInstalments)

        this.upcomingInstalments.clear()
        this.upcomingInstalments.addAll(upcomingInstalments)

        this.paidInstalments.clear()
        this.paidInstalments.addAll(paidInstalments)

        // The whole set is refreshed because all four rows may change together.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (position == 0) {
            if (holder is SummaryViewHolder) {
                holder.bindSummary(summary)
            }
        } else {
            if (holder is InstalmentViewHolder) {
                // Position 0 never reaches here, and positions 1, 2 and 3 map to the due, upcoming
                // and paid lists.
                when (position) {
                    1 -> holder.bindInstalments(dueInstalments)

                    2 -> holder.bindInstalments(upcomingInstalments)

                    3 -> holder.bindInstalments(paidInstalments)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == TYPE_SUMMARY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_user_profile_payment_summary_item,
                    parent,
                    false
                )
            SummaryViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_user_profile_payment_instalment_item,
                    parent,
                    false
                )
            // Listeners are copied when a holder is created, so holders created before a listener
            // is set on the adapter keep the earlier value.
            InstalmentViewHolder(view, instalmentListener, viewMoreListener)
        }
    }

    /**
     * There are always four rows, even before setData, so the first draw shows a null summary and
     * three empty sections.
     */
    override fun getItemCount(): Int = 4

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_SUMMARY
        } else {
            TYPE_INSTALMENTS
        }
    }
}
