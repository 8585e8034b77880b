/*
 * Fills one batch progress row with names, an inactive label, an options icon gated by edit
 * rights, and attendance shown as a count, a percent text and a colored progress bar. Either the
 * adapter's canEdit flag or the batch's own hasPermission YES value enables the options. Item taps
 * always report to the callback, with that permission passed as a boolean. The bar color comes
 * from three percent bands, so the row layout's progress drawable must be a LayerDrawable with an
 * android.R.id.progress layer.
 */
package app.studentprofile.batches

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import androidx.core.content.ContextCompat
import java.util.Locale

class BatchViewHolder(itemView: View, private val canEdit: Boolean) : RecyclerView.ViewHolder(itemView) {


    private val batchNameView = itemView.findViewById<TextView>(R.id.tvBatchName)
    private val courseNameView = itemView.findViewById<TextView>(R.id.tvCourseName)
    private val categoryNameView = itemView.findViewById<TextView>(R.id.tvCategoryName)
    private val inactiveLabelView = itemView.findViewById<TextView>(R.id.tv_inactive_label)
    private val optionsIcon = itemView.findViewById<ImageView>(R.id.ivOptions)
    private val attendancePercentageView = itemView.findViewById<TextView>(R.id.tvAttendancePercentage)
    private val attendanceView = itemView.findViewById<TextView>(R.id.tvAttendance)

    private val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_view_progress)

    @SuppressLint("SetTextI18n")
    fun bind(batch: BatchProgressModel, callback: BatchAdapter.BatchActionCallback?) {
        itemView.setOnClickListener { handleItemClick(callback, batch, it) }
        batchNameView.text = batch.name
        courseNameView.text = batch.courseName
        categoryNameView.text = batch.categoryName


        // Options show when canEdit is true or the batch's hasPermission equals YES; otherwise the
        // icon is hidden but still keeps its space.
        if (!canEdit && batch.hasPermission != AppConstants.YesNoFlag.YES.value) {
            optionsIcon.visibility = View.INVISIBLE
        } else {
            optionsIcon.visibility = View.VISIBLE
            optionsIcon.setOnClickListener { handleOptionsClick(batch, callback, it) }
        }
        // Any isActive value other than YES shows the inactive label.
        if (batch.isActive == AppConstants.YesNoFlag.YES.value)
            inactiveLabelView.visibility = View.INVISIBLE
        else
            inactiveLabelView.visibility = View.VISIBLE

        // With no attendance data the count reads 0/0, and progress falls to 0 below.
        if (batch.attendace == null){
            attendanceView.text = "0/0"
        }

        // Both counts must be non-null for the count text to be written and a percent computed;
        // otherwise progress is 0.
        val progress = if (batch.attendace?.classesAttended != null && batch.attendace?.totalClasses != null) {
            attendanceView.text = String.format(Locale.getDefault(), "%d/%d", batch.attendace!!.classesAttended, batch.attendace!!.totalClasses)
            // Attended over total as a percent, for example 6 of 8 gives 75.0; a total of 0 gives
            // 0.
            val progress = if (batch.attendace!!.totalClasses == 0) 0f else (batch.attendace!!.classesAttended.toFloat() / batch.attendace!!.totalClasses * 100)
            progress
        } else {
            0f
        }
        // A progress of exactly 0 uses the zero string. Any other value is formatted into
        // classes_attended_per with "%)" appended.
        if (progress == 0f) {
            attendancePercentageView.text = ClassplusApplication.context.getString(R.string.class_attended_zero)
        } else {
            attendancePercentageView.text = String.format(
                Locale.getDefault(),
                ClassplusApplication.context.getString(R.string.classes_attended_per),
                progress
            ) + "%)"
        }


        val colorResId: Int
        // Percent bands work like this: below 31 uses progress_0_30, below 60 uses progress_31_60,
        // and the rest use progress_61_100. For example, 45.0 picks the middle color and 75.0 the
        // top one.
        if (progress < 31) {
            colorResId = R.color.progress_0_30
        } else if (progress < 60) {
            colorResId = R.color.progress_31_60
        } else {
            colorResId = R.color.progress_61_100
        }
        val horizontalCheckUpDrawable = progressBar.progressDrawable
        // The cast throws ClassCastException if the bar's progress drawable is not a
        // LayerDrawable.
        ViewUtils.setDrawableColor((horizontalCheckUpDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress), ContextCompat.getColor(itemView.context, colorResId))
        // toInt drops the fraction, so 2 of 3 classes, which is 66.67 percent, sets the bar to 66.
        progressBar.progress = progress.toInt()
    }


    private fun handleItemClick(callback: BatchAdapter.BatchActionCallback?, batch: BatchProgressModel, view: View?) {
        callback?.onBatchClick(batch.hasPermission == AppConstants.YesNoFlag.YES.value, batch.batchCode)
    }

    private fun handleOptionsClick(batch: BatchProgressModel, callback: BatchAdapter.BatchActionCallback?, view: View?) {
        // Repeats the visibility check, so a tap without edit rights or permission shows a short
        // no-permission toast instead of calling back.
        if (canEdit || batch.hasPermission == AppConstants.YesNoFlag.YES.value)
            callback?.onOptionsClick(
                batch.batchId,
                batch.batchCode,
                batch.isActive,
                batch.createdDate
            )
        else  Toast.makeText(itemView.context,ClassplusApplication.context.getString(R.string.you_dont_have_permission),Toast.LENGTH_SHORT).show()
    }

}
