/*
 * Fills one instalment section row of the payments list. The row's adapter position picks the
 * section's title, badge text, badge tint and date field: 1 is due, 2 is upcoming and 3 is paid.
 * On every bind, bindInstalments empties the container and adds either a placeholder for an empty
 * list or one row for each of the first two instalments, filled by bindInstalmentView. A tap on a
 * row goes to instalmentListener and a tap on View more goes to viewMoreListener, and a tap does
 * nothing when its listener is null.
 */
package app.studentpayments.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.studentpayments.ui.PaymentsAdapter.InstalmentClickListener
import app.studentpayments.ui.PaymentsAdapter.ViewMoreClickListener
import app.util.DateTimeUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.payments.transactions.FeeTransaction
import co.classplus.app.utils.AppConstants.YesNoFlag
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

/**
 * The click lambdas read these listener properties when tapped, so assigning new listeners here
 * also affects rows that are already bound.
 */
class InstalmentViewHolder(
    itemView: View,
    var instalmentListener: InstalmentClickListener?,
    var viewMoreListener: ViewMoreClickListener?
) : RecyclerView.ViewHolder(itemView) {

    var orderView: TextView = itemView.findViewById(R.id.order)
    var sectionNameView: TextView = itemView.findViewById(R.id.sectionName)
    /**
     * Holds either the placeholder or up to two instalment rows that bindInstalments inflates.
     */
    var instalmentContainer: LinearLayout = itemView.findViewById(R.id.llInstalmentContainer)
    val viewMoreView: TextView = itemView.findViewById(R.id.tvViewMore)

    fun bindInstalments(instalments: ArrayList<FeeTransaction>) {
        // The order number is one-based and counts the summary row, so the due section at position
        // 1 shows "2".
        orderView.text = "${adapterPosition + 1}"

        // Only positions 1 to 3 set a title, and the adapter creates these holders only for those
        // positions.
        when (adapterPosition) {
            1 -> {
                sectionNameView.text = ClassplusApplication.context.getString(R.string.due_instalments)
            }

            2 -> {
                sectionNameView.text = ClassplusApplication.context.getString(R.string.upcoming_instalments)
            }

            3 -> {
                sectionNameView.text = ClassplusApplication.context.getString(R.string.paid_instalments)
            }
        }

        // The lambda reads adapterPosition and the section title when tapped, not at bind time. It
        // passes the whole list, not only the two rows shown.
        viewMoreView.setOnClickListener {

            // Position 1 gives the Unpaid event name and 2 gives the Upcoming one. Any other
            // position, including 3, gives the Paid one.
            trackEvent(
                itemView.context,
                when (adapterPosition) {
                    1 -> {
                        val s = "Profile_Payment_UnpaidView"
                        s
                    }

                    2 -> {
                        val s = "Profile_Payment_UpcomingView"
                        s
                    }

                    else -> {
                        val s = "Profile_Payment_PaidView"
                        s
                    }
                }
            )

            viewMoreListener?.onViewMoreClick(adapterPosition, sectionNameView.text.toString(), instalments)
        }

        // Clearing first stops a rebind from stacking rows: a recycled holder bound twice with 2
        // instalments would otherwise show 4.
        if (instalmentContainer.childCount > 0) {
            instalmentContainer.removeAllViews()
        }

        // For an empty list only the placeholder is added, because the size checks below all fail.
        if (instalments.size == 0) {
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_user_profile_no_installment_item, null)
            instalmentContainer.addView(view)
        }

        // Rows are added in list order, and each tap reports the instalment at the same index as
        // its row.
        if (instalments.size > 0) {
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentView(view, instalments[0], adapterPosition)
            view.setOnClickListener {
                instalmentListener?.onInstalmentClick(instalments[0])
            }
            instalmentContainer.addView(view)
        }

        if (instalments.size > 1) {
            val view = LayoutInflater.from(itemView.context)
                .inflate(R.layout.layout_user_profile_installment_item, null)
            bindInstalmentView(view, instalments[1], adapterPosition)
            view.setOnClickListener {
                instalmentListener?.onInstalmentClick(instalments[1])
            }
            instalmentContainer.addView(view)
        }

        // With 5 instalments the row shows two entries plus View more. With 2 it shows two entries
        // and View more is INVISIBLE, which still takes its space in the layout.
        if (instalments.size > 2) {
            viewMoreView.visibility = View.VISIBLE
        } else {
            viewMoreView.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindInstalmentView(item: View, instalment: FeeTransaction, layoutIndex: Int) {
        val tvInstalmentName: TextView = item.findViewById(R.id.tv_installment_name)
        val tvAmount: TextView = item.findViewById(R.id.tv_amount)
        val tvDateLabel: TextView = item.findViewById(R.id.tv_date_label)
        val tvAmountDate: TextView = item.findViewById(R.id.tv_amount_date)
        val tvInstalmentStatus: TextView = item.findViewById(R.id.tv_instalment_status)
        val llPayViaEzcred: LinearLayout = item.findViewById(R.id.llPayViaEzCredAvailable)
        val tvInactiveLabel: TextView = item.findViewById(R.id.tv_inactive_label)

        tvInstalmentName.setText(instalment.getTransactionName())
        // The amount shown is the discounted amount, passed to the formatter in its string form.
        tvAmount.setText(
            PriceFormatter.getInstance().formatPrice(
                instalment.getDiscountedAmount().toString()
            )
        )

        // Any isActive value other than YES's value shows the inactive label.
        if (instalment.getIsActive() == YesNoFlag.YES.value) {
            tvInactiveLabel.visibility = View.GONE
        } else {
            tvInactiveLabel.visibility = View.VISIBLE
        }

        // The EzCred pay option appears only when the EzEMI flag equals YES's value.
        if (instalment.getEzEMIActive() == YesNoFlag.YES.value) {
            llPayViaEzcred.visibility = View.VISIBLE
        } else {
            llPayViaEzcred.visibility = View.GONE
        }

        // Sections 1 and 2 both show the due date and differ only in status text and badge tint,
        // while section 3 shows the receipt date. Any other index leaves these views as the
        // freshly inflated layout has them.
        when (layoutIndex) {
            1 -> {
                tvDateLabel.setText(ClassplusApplication.context.getString(R.string.due_date))
                tvInstalmentStatus.setText(ClassplusApplication.context.getString(R.string.unpaid))
                ViewUtils.setDrawableColor(
                    tvInstalmentStatus.getBackground(),
                    Color.parseColor("#FF4058")
                )
                tvAmountDate.setText(
                    formatDate(
                        itemView.context,
                        instalment.getDueDate()
                    )
                )
            }

            2 -> {
                tvDateLabel.setText(ClassplusApplication.context.getString(R.string.due_date))
                tvInstalmentStatus.setText(ClassplusApplication.context.getString(R.string.upcoming_caps))
                ViewUtils.setDrawableColor(
                    tvInstalmentStatus.getBackground(),
                    Color.parseColor("#F5A623")
                )
                tvAmountDate.setText(
                    formatDate(
                        itemView.context,
                        instalment.getDueDate()
                    )
                )
            }

            3 -> {
                tvDateLabel.setText(ClassplusApplication.context.getString(R.string.receipt_date))
                tvInstalmentStatus.setText(ClassplusApplication.context.getString(R.string.paid_caps))
                ViewUtils.setDrawableColor(tvInstalmentStatus.getBackground(), Color.parseColor("#34C176"))
                tvAmountDate.setText(
                    formatDate(
                        itemView.context,
                        instalment.getReceiptDate()
                    )
                )
            }
        }
    }

    // Converts a server timestamp into the default date format
    fun formatDate(context: Context, date: String): String {
        // The input must match this pattern, with milliseconds and a literal Z. It is read as GMT
        // and then written in DEFAULT_DATE_FORMAT.
        return DateTimeUtils.convertFormatFromGmt(
            date,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateTimeUtils.DEFAULT_DATE_FORMAT
        )
    }

    fun trackEvent(context: Context, eventName: String) {
    }
}
