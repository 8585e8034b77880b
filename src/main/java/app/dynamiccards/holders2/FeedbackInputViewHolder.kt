/*
 * Binds a free-text feedback card. It shows heading texts, fills and locks the input once a value
 * has been submitted, and shows the submit button only while the field has text. On submit, a
 * non-empty input is stored as the model's selectedValue and passed back through
 * updateFeedbackModel with the adapter position. An analytics card-click event is then tracked,
 * and the card's deeplink, if any, is opened with the input as its value variable. Empty input
 * shows a toast instead.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import analytics.webengage.WebEngageCentralizedEvents
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DynamicCardsView
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R
import com.google.gson.JsonObject
import java.util.HashMap

class FeedbackInputViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    dynamicCardView: DynamicCardsView?,
    private val updateFeedbackModel: (position: Int, model: FeedbackModel) -> Unit,
) : CardViewHolder(itemView, viewType, mContext) {

    /**
     * Read at construction, before any bind, so it keeps the layout's own label and can restore it
     * after a card showed the submitted text.
     */
    private val submitLabel: CharSequence? = submitFeedback?.text

    val textWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // The button is hidden only when the field is empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty())
                    submitFeedback?.visibility = View.GONE
                else
                    submitFeedback?.visibility = View.VISIBLE
            }

            override fun afterTextChanged(s: Editable) {

            }

        }

    override fun bindData(option: DynamicCardsModel) {

        // Cards whose payload is not a FeedbackModel bind nothing, leaving the holder's earlier
        // content in place.
        val model = option.data?.data as? FeedbackModel

        model?.run {

            bindTitle(title)
            bindViewAll(viewAll)
            this@FeedbackInputViewHolder.heading?.text = this.heading
            subheading?.text = this.subHeading

            // A non-empty selectedValue means feedback was already submitted: the field shows it
            // read-only, and the button is disabled with the grey submitted label.
            if (!selectedValue.isNullOrEmpty()) {
                submitFeedback?.isEnabled = false
                submitFeedback?.text =
                    ClassplusApplication.appContext.getString(R.string.submitted)
                submitFeedback?.setTextColor(Color.parseColor("#666666"))
                feedbackInput?.setText(selectedValue)
                feedbackInput?.isEnabled = false
            } else {
                // Each property set in the other branch is reset here, since a recycled holder may
                // still show a submitted card's state.
                submitFeedback?.isEnabled = true
                submitFeedback?.text = submitLabel
                feedbackInput?.setText("")
                feedbackInput?.isEnabled = true
                submitFeedback?.setTextColor(Color.parseColor("#008DEA"))
            }

            // On a rebind, the watcher from an earlier bind reacts to setText above; hiding the
            // button afterwards makes every card start without it, and only later typing shows it.
            submitFeedback?.visibility = View.GONE
            feedbackInput?.addTextChangedListener(textWatcher)
            submitFeedback?.setOnClickListener {

                onSubmitClicked(model, option, it)

            }
        }

    }

    private fun onSubmitClicked(
        model: FeedbackModel,
        option: DynamicCardsModel,
        it: View?
    ) {
        val input = feedbackInput?.text.toString()
        if (input.isNotEmpty()) {
            model.selectedValue = input
            // The model is changed in place and reported before tracking, so the stored value does
            // not depend on tracking succeeding.
            updateFeedbackModel(absoluteAdapterPosition, model)
            try {
                val hashMap = HashMap<String, Any>()
                // Only a non-null heading and sub_heading are added to the event's extra map.
                model.heading?.let { hashMap.put("heading", it) }
                model.subHeading?.let { hashMap.put("sub_heading", it) }
                WebEngageCentralizedEvents.trackCardClick(
                    context,
                    -1,
                    absoluteAdapterPosition,
                    "feedback_input_card",
                    null,
                    model.deeplink,
                    null,
                    model.title,
                    option.cacheKey,
                    hashMap
                )
            } catch (e: Exception) {
                // Tracking failures are logged and swallowed, so the deeplink below still opens.
                ErrorLogger.logException(e)
            }
            // Example: the input "Great class" sets the deeplink's variables to {"value":"Great
            // class"} on the deeplink object itself before it is handled.
            model.deeplink?.apply {
                val json = JsonObject()
                json.addProperty("value", input)
                variables = json
                DeeplinkNavigator.handleDeeplink(
                    context,
                    this,
                    null
                )
            }
        } else {
            // Empty input leaves the model untouched and only shows a short toast.
            Toast.makeText(
                context,
                ClassplusApplication.appContext.getString(R.string.please_provide_feedback),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


}
