/*
 * Row kinds; order is the adapter view type, Header 1, Content 2.
 */
package app.batch.tests

enum class TestListViewType(val order: Int) {
    Header(1),
    Content(2)
}
