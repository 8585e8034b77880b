/*
 * Pairs a PlayerAction with an optional sort order that defaults to -1.
 */
package app.payload

import co.classplus.app.utils.AppConstants.PlayerAction

class TypedValue{
    val type: PlayerAction
    val sortOrder:Int?

    constructor(type: PlayerAction, sortOrder: Int? = -1){
        this.type = type
        this.sortOrder = sortOrder
    }
}
