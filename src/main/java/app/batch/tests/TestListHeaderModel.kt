/*
 * Section header row model; headerEnumOrdinal indexes TestDateType values.
 */
package app.batch.tests

data class TestListHeaderModel(
    val headerEnumOrdinal: Int
) : TestListUiModel(TestListViewType.Header)
