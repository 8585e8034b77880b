/*
 * Event object carrying a single enabled flag for a batch refresh.
 */
package app.payload

class BatchRefreshEvent(val enabled: Boolean)
