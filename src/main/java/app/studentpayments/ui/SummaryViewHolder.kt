/*
 * Binds the summary row at position 0, setting the order number, the overview title and three
 * amounts formatted from the summary.
 */
package app.studentpayments.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.payments.studentpayments.StudentSummary
import co.classplus.app.utils.PriceFormatter
import co.rios.aeqhq.R

class SummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var orderView: TextView = itemView.findViewById(R.id.order)
    var sectionNameView: TextView = itemView.findViewById(R.id.sectionName)
    var dueAmountView: TextView = itemView.findViewById(R.id.tv_due_amount)
    var upcomingAmountView: TextView = itemView.findViewById(R.id.tv_upcoming_amount)
    var paidAmountView: TextView = itemView.findViewById(R.id.tv_paid_amount)

    fun bindSummary(summary: StudentSummary?) {
        // Row 0 always shows "1".
        orderView.text = "${adapterPosition + 1}"

        sectionNameView.text = ClassplusApplication.context.getString(R.string.overview)

        // totalUnpaid is turned into a string without a safe call, so a null summary passes the
        // text "null" while the other two amounts pass null. Any exception stops the remaining
        // setText calls and is only printed, so later amounts keep their earlier text.
        try {
            dueAmountView.setText(
                PriceFormatter.getInstance().formatPrice(
                    summary?.totalUnpaid.toString(),
                    0
                )
            )
            // The view named for upcoming amounts shows totalFees.
            upcomingAmountView.setText(
                PriceFormatter.getInstance().formatPrice(
                    summary?.totalFees?.toString(),
                    0
                )
            )
            paidAmountView.setText(
                PriceFormatter.getInstance().formatPrice(
                    summary?.totalPaid?.toString(),
                    0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
