/*
 * Shows a bottom sheet about live classes for a batch's LiveCard, with eligibilityText as its
 * description; a null card shows nothing. When showRechargeButton is 1, the main button opens the
 * recharge screen with a "live" extra set to true and a second button closes the sheet. Otherwise
 * only an OK button is shown, and it just closes the sheet.
 */
package app.batch

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.rios.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object LiveClassBuyDialog {

    fun showBuyBottomSheet(buyNowInfo: BatchList.LiveCard?, context: Context, layoutInflater: LayoutInflater) {
        buyNowInfo ?: return
        val dialog = BottomSheetDialog(context)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        dialog.setContentView(view)

        val buyButton = view.findViewById<Button>(R.id.btn_purchase)
        val cancelButton = view.findViewById<TextView>(R.id.btn_go_back)
        val titleTv = view.findViewById<TextView>(R.id.title_tv)
        val descriptionTv = view.findViewById<TextView>(R.id.description_tv)

        titleTv.setText(R.string.live_classes)
        descriptionTv.setText(buyNowInfo.eligibilityText)

        // Only the value 1 gives two buttons; any other value, including 0, hides the cancel
        // button entirely.
        if (buyNowInfo.showRechargeButton == 1) {
            buyButton.setText(R.string.recharge_now)
            buyButton.visibility = View.VISIBLE
            cancelButton.setText(R.string.do_it_later)
            cancelButton.visibility = View.VISIBLE
        } else {
            buyButton.setText(R.string.ok)
            buyButton.visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The sheet is dismissed in both branches; when recharge applies, it is dismissed after
        // the recharge activity is started.
        buyButton.setOnClickListener {
            if (buyNowInfo?.showRechargeButton == 1) {
                val intent = Intent(context, SmsRechargeActivity::class.java)
                intent.putExtra("live", true)
                context.startActivity(intent)
            }
            dialog.dismiss()
        }

        dialog.show()
    }
}
