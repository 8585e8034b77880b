package app.batch.tests

/**
 * Resets the pagination state and replaces its data set with [defDataSet].
 */
fun TestListPaginationParams?.resetPagination(
    offset: Int = 0,
    hasMore: Boolean = false,
    defDataSet: List<TestListUiModel> = ArrayList()
) {
    // A null receiver is ignored, so callers can reset without a null check.
    this?.let {
        it.offset = offset
        it.hasMore = hasMore
        // Clearing before adding replaces the contents while keeping the same list instance that
        // holders of it share.
        it.dataSet.clear()
        it.dataSet.addAll(defDataSet)
    }
}
