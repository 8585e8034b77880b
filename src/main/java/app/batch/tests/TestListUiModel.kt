/*
 * Base row model; viewType selects which holder the adapter creates.
 */
package app.batch.tests

abstract class TestListUiModel(val viewType: TestListViewType)
