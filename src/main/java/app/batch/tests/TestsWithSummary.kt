package app.batch.tests

/**
 * A further page of a batch's tests as the list shows it: the search query it belongs to (null for
 * the main list), whether a request was made for it, and every row loaded so far.
 */
data class TestsWithSummary(
    val query: String?,
    val fetched: Boolean,
    val testList: List<TestListUiModel>
)
