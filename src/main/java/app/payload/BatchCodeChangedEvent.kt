/*
 * Event object that carries a batch code string to its listeners.
 */
package app.payload

class BatchCodeChangedEvent(val batchCode: String)
