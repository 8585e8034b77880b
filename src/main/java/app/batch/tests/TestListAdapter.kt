/*
 * Shows a mixed list of header and content rows: getItemViewType returns each model's
 * viewType.order, onCreateViewHolder turns 1 into a header holder and 2 into a content holder and
 * throws for anything else, and onBindViewHolder hands the model and the shared listener to the
 * holder. submitList clears and refills the constructor's list in place, then redraws every row.
 */
package app.batch.tests

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class TestListAdapter(
    var data: MutableList<TestListUiModel>,
    val interactionListener: TestsView
) : RecyclerView.Adapter<TestItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TestItemViewHolder =
        when (viewType) {
            TestListViewType.Header.order -> TestHeaderViewHolder.create(parent)
            TestListViewType.Content.order -> TestContentViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown ViewType Received $viewType")
        }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].viewType.order

    override fun onBindViewHolder(holder: TestItemViewHolder, position: Int) {
        holder.bind(data[position], interactionListener)
    }

    fun submitList(newDataSet: List<TestListUiModel>) {
        data.clear()
        data.addAll(newDataSet)
        notifyDataSetChanged()
    }
}
