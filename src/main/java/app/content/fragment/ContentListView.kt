/*
 * Contract the content presenter drives: it shows a page of batch content or an error message, or
 * refreshes the course.
 */
package app.content.fragment

import app.mvp.BaseView
import co.classplus.app.data.model.videostore.content.GetBatchContentModel

interface ContentListView : BaseView {

    fun showBatchContent(batchContent: GetBatchContentModel.BatchContentModel?)

    fun showErrorMessage(message: String)

    fun refreshCourse()
}
