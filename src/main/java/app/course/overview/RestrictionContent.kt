/*
 * Holds restriction text as an overview item; contentPosition defaults to -1.
 */
package app.course.overview

data class RestrictionContent(
    val content: String,
    val contentPosition: Int = -1,
) : OverviewItem
