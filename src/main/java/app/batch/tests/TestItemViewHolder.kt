/*
 * Base holder that lets the adapter bind header and content rows through one call.
 */
package app.batch.tests

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class TestItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(uiModel: TestListUiModel, interactionListener: TestsView)
}
