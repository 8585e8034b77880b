/*
 * Binds a list of batches to RecyclerView rows and passes row taps on to one registered listener.
 * onCreateViewHolder inflates an ItemStudentBatchListBinding for each row, and onBindViewHolder
 * fills it from batchList at the same position, so that list drives both getItemCount and binding.
 * updateBatches changes the list and then redraws every row. setListener must be called before
 * taps have any effect, because onItemClicked does nothing while the listener is null.
 */
package batch2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.ItemStudentBatchListBinding
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.utils.ViewUtils

class BatchAdapter(
    var context: Context,
    var batchList: ArrayList<BatchesListingModel.BatchNew>
) :
    RecyclerView.Adapter<BatchAdapter.BatchViewHolder>() {

    /**
     * Null until setListener is called; only one listener is held at a time, and a later call
     * replaces it.
     */
    private var listener: OnBatchClickListener? = null

    inner class BatchViewHolder(val binding: ItemStudentBatchListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val item = batchList[position]
        with(holder.binding) {
            batchName.text = item.name
            tutorName.text = item.ownerName
            label.apply {
                // TextUtils.isEmpty is true for both null and zero-length text, so a batch with no
                // label description hides the label and leaves no gap.
                if (!TextUtils.isEmpty(item.labelDesc)) {
                    visibility = View.VISIBLE
                    text = item.labelDesc
                } else visibility = View.GONE
            }
            ViewUtils.loadUserImage(tutorImage, item?.tutorImageUrl, item?.ownerName)
            // The footer is shown only under the last item
            val isLast = position == batchList.size - 1
            commonLayoutFooter.root.visibility = isLast.booleanToVisibilityOrGone()
            cardView.setOnClickListener {
                // The position captured at bind time is passed on, and onItemClicked ignores
                // RecyclerView.NO_POSITION.
                onItemClicked(position, it)
            }
        }
    }

    override fun getItemCount(): Int = batchList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        return BatchViewHolder(ItemStudentBatchListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    fun setListener(listener: OnBatchClickListener) {
        this.listener = listener
    }

    fun updateBatches(batchList: ArrayList<BatchesListingModel.BatchNew>, isClear: Boolean?) {
        // A null isClear counts as false, and the new batches are added after the current ones;
        // true drops the current rows first.
        if (isClear == null || !isClear) {
            if (this.batchList.isEmpty())
                this.batchList = ArrayList()
        } else {
            this.batchList.clear()
        }
        this.batchList.addAll(batchList)
        // Redrawing every row also moves the footer, because isLast is worked out again for each
        // bound row.
        notifyDataSetChanged()
    }

    fun onItemClicked(
        it: Int,
        view: View
    ) {
        if (listener != null && it != RecyclerView.NO_POSITION) {
            val course = batchList[it]
            listener?.onBatchClicked(course)
        }
    }

    interface OnBatchClickListener {
        fun onBatchClicked(batch: BatchesListingModel.BatchNew)
    }
}
