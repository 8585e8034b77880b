/*
 * List row model wrapping one test, always rendered as Content.
 */
package app.batch.tests

import co.classplus.app.data.model.base.TestBaseModel

data class TestListContentModel(
    val data: TestBaseModel
) : TestListUiModel(TestListViewType.Content)
