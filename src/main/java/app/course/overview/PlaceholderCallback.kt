/*
 * OverviewItem with no members of its own, usable as an empty entry.
 */
package app.course.overview

class PlaceholderCallback : OverviewItem
