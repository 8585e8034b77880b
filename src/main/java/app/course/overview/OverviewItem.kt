package app.course.overview

/**
 * This is a marker type for any row the overview adapter can show.
 */
interface OverviewItem

/** A divider row between groups of the overview list. */
class DividerItem : OverviewItem
