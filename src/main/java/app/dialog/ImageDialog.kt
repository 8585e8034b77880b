/*
 * Shows a non-cancelable image popup whose picture URL comes from the model's paramOne. The
 * model's paramTwo is split into a second deeplink that a tap on the image opens. The close icon
 * only dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class ImageDialog(context: Context, var model: DeeplinkModel?) : Dialog(context) {

    private var imageView: ImageView? = null
    private var closeView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_fragment_image)
        imageView = findViewById(R.id.iv_dialog)
        closeView = findViewById(R.id.iv_close)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        ViewUtils.loadImage(imageView, model?.paramOne, R.drawable.image_placeholder)
        setCancelable(false)
        val intentDeeplinkModel = DeeplinkModel()
        // paramTwo holds the target as comma-separated screen, paramOne and paramTwo
        val tokenList = model?.paramTwo?.split(",")
        // A split always gives at least one token, so the real cases are 1 to 3. For example
        // "SCREEN_X,12" sets screen to "SCREEN_X" and paramOne to "12". Four or more tokens, or a
        // null paramTwo, match no branch and leave the target model empty.
        when (tokenList?.size) {
            1 -> {
                tokenList[0]?.also { intentDeeplinkModel.screen = it }
            }

            2 -> {
                tokenList[0]?.also { intentDeeplinkModel.screen = it }
                tokenList[1]?.also { intentDeeplinkModel.paramOne = it }
            }

            3 -> {
                tokenList[0].also { intentDeeplinkModel.screen = it }
                tokenList[1].also { intentDeeplinkModel.paramOne = it }
                tokenList[2]?.also { intentDeeplinkModel.paramTwo = it }
            }

        }

        imageView?.setOnClickListener {
            // This checks the outer model's screen, not the parsed target. The dialog dismisses
            // after any tap, whether or not an activity started.
            if (model?.screen != "SCREEN_HELP_CHAT")
                context.startActivity(
                    DeeplinkNavigator.buildDeeplinkIntent(
                        context,
                        intentDeeplinkModel
                    )
                )

            dismiss()
        }
        closeView?.setOnClickListener {
            dismiss()
        }

    }

}
