package app.util

/** A content item's duration text in milliseconds, as the rows read it ("hh:mm:ss"); 0 when absent. */
fun String?.orZero(): Long = if (isNullOrEmpty()) 0L else ErrorLogger.parseDurationMillis(this)
