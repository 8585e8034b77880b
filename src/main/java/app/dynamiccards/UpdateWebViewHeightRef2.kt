/*
 * Lets a CardsAdapter serve as an (Int, Int) -> Unit callback, relaying both values to
 * updateWebViewHeight.
 */
package app.dynamiccards

class UpdateWebViewHeightRef2(private val receiver: CardsAdapter) :
    Function2<Int, Int, Unit> {
    fun updateHeight(param0: Int, param1: Int) {
        receiver.updateWebViewHeight(param0, param1)
    }

    override fun invoke(param0: Int, param1: Int) {
        updateHeight(param0, param1)
    }
}
