/*
 * Title row of the overview list; its restriction flag defaults to true.
 */
package app.course.overview

data class RestrictionTitle(val title: String, val viewRestrictionStatus: Boolean = true) : OverviewItem
