/*
 * Binds a star-rating feedback card and reports the user's choices back through a callback. The
 * holder listens to its own rating bar and submit button. Both handlers look up the FeedbackModel
 * in the shared optionsList by absoluteAdapterPosition, change it in place and pass it to
 * updateFeedbackModel. Submitting also sends an analytics event and opens the card's deeplink with
 * the chosen rating attached. bindData rebuilds the view from the model and greys out a submitted
 * card.
 */
package app.dynamiccards.holders2

import analytics.webengage.WebEngageCentralizedEvents
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R
import com.google.gson.JsonObject

class FeedbackCardHolder(itemView: View, viewType: Int, context: Context, private val updateFeedbackModel: (Int, FeedbackModel) -> Unit, private val optionsList: ArrayList<DynamicCardsModel>) : CardViewHolder(itemView, viewType, context), RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    /**
     * Read once when the holder is built, so each bind can restore the original button text after
     * a submitted card has replaced it.
     */
    private val defaultSubmitText: CharSequence? = submitFeedback?.text
    init {
        ratingBar = itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar)
        ratingBar?.onRatingBarChangeListener = this
        submitFeedback?.setOnClickListener(this)
    }
    override fun bindData(option: DynamicCardsModel) {
        val data = option.data?.data as? FeedbackModel
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        heading?.text = data?.heading
        subheading?.text = data?.subHeading

        val selectedValue = data?.selectedValue
        // The stored rating is a string parsed back to a float; a non-numeric value makes toFloat
        // throw.
        if (!selectedValue.isNullOrEmpty()) {
            ratingBar?.rating = selectedValue.toFloat()
            ratingBar?.isEnabled = true
            submitFeedback?.visibility = View.VISIBLE
        }else{
            // The listener is detached while resetting to zero, so the reset does not reach
            // onRatingChanged and write a rating into the model.
            ratingBar?.onRatingBarChangeListener = null
            ratingBar?.rating = 0f
            ratingBar?.onRatingBarChangeListener = this
            ratingBar?.isEnabled = true
            submitFeedback?.visibility = View.GONE
        }
        submitFeedback?.setTextColor(Color.parseColor("#008DEA"))
        submitFeedback?.text = defaultSubmitText
        // Only the exact string "true" marks the card submitted; null data or any other value
        // leaves the rating bar enabled.
        if(data?.let{
                it.submitted.equals("true")
            } == true)
        {
            submitFeedback?.text = ClassplusApplication.appContext.getString(R.string.submitted)
            ratingBar?.isEnabled = false
            submitFeedback?.setTextColor(Color.parseColor("#666666"))
    }}

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // A position of -1 means the holder is not bound, so there is no model to update.
        if (absoluteAdapterPosition < 0) return
        val data = optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel
        if (data != null) {
            // Stored as the float's text: 4.0f becomes "4.0", which bindData later parses back.
            data.selectedValue = rating.toString()
            updateFeedbackModel(absoluteAdapterPosition, data)
        }
    }

    override fun onClick(view: View?) {
        if (absoluteAdapterPosition < 0) return
        when (view?.id) {
            R.id.tv_submit_feedback -> {
                (optionsList[absoluteAdapterPosition].data?.data as? FeedbackModel)?.let {
                    it.submitted = "true"
                    updateFeedbackModel(adapterPosition,it)
                    try {
                        val params = HashMap<String, Any>()
                        it.heading?.let { params["heading"] = it }
                        it.subHeading?.let { params["sub_heading"] = it }

                        // Tracking failures are logged and swallowed, so the deeplink below still
                        // opens.
                        WebEngageCentralizedEvents.trackCardClick(
                            context,
                            -1,
                            absoluteAdapterPosition,
                            "feedback_star_card",
                            null,
                            it.deeplink,
                            null,
                            it.title,
                            optionsList[absoluteAdapterPosition].cacheKey,
                            params
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                    }

                    it.deeplink?.let {deeplink->
                        val variable = JsonObject()
                        // The chosen rating goes in as the deeplink's "value" variable, replacing
                        // any variables already on the model's deeplink object.
                        variable.addProperty("value", it.selectedValue)
                        deeplink.variables = variable
                        DeeplinkNavigator.handleDeeplink(context, deeplink, null)
                    }


                }
            }
        }
    }
}
