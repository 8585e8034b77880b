package credits

import android.content.Context
import android.view.View
import android.widget.TextView
import co.classplus.app.data.model.liveClasses.CreditsExhaustedMessage
import co.classplus.app.utils.ViewUtils

/** Shows the live-credits warning a listing or a live card carries in its text view. */
object CreditsWarningBinder {
    fun bind(textView: TextView, message: CreditsExhaustedMessage, context: Context) {
        textView.text = message.text
        // "#000000" is passed as the fallback colour.
        ViewUtils.setTextColor(textView, message.color, "#000000")
        // Null or empty text hides the view entirely, so it takes no space.
        textView.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
