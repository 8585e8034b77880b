/*
 * Adapts a CardsAdapter to an (Int, Int) -> Unit function; invoke forwards both integers to
 * updateWebViewHeight.
 */
package app.dynamiccards

class UpdateWebViewHeightRef(private val receiver: CardsAdapter) : Function2<Int, Int, Unit> {
    fun updateHeight(param0: Int, param1: Int) {
        receiver.updateWebViewHeight(param0, param1)
    }

    override fun invoke(param0: Int, param1: Int) {
        updateHeight(param0, param1)
    }
}
