package co.classplus.app.ui.common.videostore.batchdetail.overview

/** The kinds of row the overview's restriction list shows: a title, a content line and a divider. */
enum class OverviewViewType(val type: Int) {
    /**
     * type is the int each kind carries. No two kinds may share one.
     */
    TITLE(0),
    CONTENT(1),
    DIVIDER(2)
}
