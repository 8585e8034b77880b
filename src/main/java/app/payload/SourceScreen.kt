/*
 * Holds the name of a source screen, set once through the constructor and never changed.
 */
package app.payload

class SourceScreen {
    val sourceScreenName: String
    constructor(sourceScreenName: String){
        this.sourceScreenName = sourceScreenName
    }
}
