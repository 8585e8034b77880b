/*
 * Shows a section title row in the test list: create inflates item_batch_test_title, and bind maps
 * the header model's ordinal to a TestDateType and writes the matching upcoming, ongoing or
 * completed string into tv_header_text. Models that are not headers hide the row.
 */
package app.batch.tests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.classplus.app.R
import co.classplus.app.data.model.base.TestBaseModel

class TestHeaderViewHolder(
    view: View
) : TestItemViewHolder(view) {
    companion object {
        fun create(
            parent: ViewGroup
        ): TestHeaderViewHolder =
            LayoutInflater.from(parent.context)
                .inflate(
                    co.rios.aeqhq.R.layout.item_batch_test_title, parent, false
                ).run {
                    TestHeaderViewHolder(this)
                }
    }

    override fun bind(uiModel: TestListUiModel, interactionListener: TestsView) {
        if (uiModel is TestListHeaderModel) {
            val view : View = itemView
            val header =
                view.findViewById<TextView>(R.id.tv_header_text)
            // values()[ordinal] throws ArrayIndexOutOfBoundsException when headerEnumOrdinal is
            // negative or not below the number of TestDateType constants.
            val headerType =
                TestBaseModel.TestDateType.values()[uiModel.headerEnumOrdinal]
            val headerText = when (headerType) {
                TestBaseModel.TestDateType.UpComing -> itemView.context.getString(co.rios.aeqhq.R.string.upcoming)
                TestBaseModel.TestDateType.Completed -> itemView.context.getString(co.rios.aeqhq.R.string.event_completed)
                TestBaseModel.TestDateType.OnGoing -> itemView.context.getString(co.rios.aeqhq.R.string.event_ongoing)
            }
            header.text = headerText
        } else {
            itemView.visibility = View.GONE
        }
    }
}
