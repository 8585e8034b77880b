/*
 * Declares an empty open class with no members for others to extend.
 */
package app.core

open class Placeholder
