/*
 * Empty class with no state, used where a type is required but no data is needed.
 */
package app.payload

class Placeholder
