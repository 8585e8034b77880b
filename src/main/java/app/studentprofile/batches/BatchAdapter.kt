/*
 * Backs a RecyclerView of batch progress rows. setBatches replaces the whole list and redraws it,
 * and BatchViewHolder binds each row with the shared canEdit flag and whichever callback was set
 * last.
 */
package app.studentprofile.batches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.rios.aeqhq.R

class BatchAdapter(private val canEdit: Boolean) : RecyclerView.Adapter<BatchViewHolder>() {

    /**
     * Stays null until setActionCallback is called, so rows bound before that get null and their
     * item taps are ignored.
     */
    private var callback: BatchActionCallback? = null
    private val batches = ArrayList<BatchProgressModel>(0)

    override fun getItemCount(): Int = batches.size

    /**
     * Copies the items into the adapter's own list, so later changes to the passed list do not
     * show until setBatches is called again.
     */
    fun setBatches(items: ArrayList<BatchProgressModel>) {
        this.batches.clear()
        this.batches.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        val batch = this.batches[position]
        holder.bind(batch, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder =
        BatchViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_user_profile_batch_item, parent, false),
            canEdit
        )

    fun setActionCallback(callback: BatchActionCallback) {
        this.callback = callback
    }

    interface BatchActionCallback {
        fun onOptionsClick(batchId: Int, batchCode: String, isActive: Int, joiningDate: String?)
        fun onBatchClick(hasPermission: Boolean, batchCode: String?)
    }

}
