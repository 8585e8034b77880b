/*
 * Mutable paging state: next offset, whether more pages exist, and loaded rows.
 */
package app.batch.tests

data class TestListPaginationParams(
    var offset: Int = 0,
    var hasMore: Boolean = false,
    val dataSet: MutableList<TestListUiModel> = mutableListOf()
)
