/*
 * Binds a multi-choice feedback card whose options show in a horizontal list. Each bind builds a
 * new FeedbackOptionsAdapter from the options, the selected count, maxSelection and whether a
 * value was already submitted. Option changes come back through updateModel, which replaces the
 * option in the card model held in optionsList and reports the model through updateFeedbackModel.
 * Submitting joins the selected option ids into selectedValue, reports the model, and opens the
 * deeplink with that string as its value. The submit button shows only while some option is
 * selected and nothing has been submitted.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import app.carousel.FeedbackOptionsAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel
import co.classplus.app.data.model.dynamiccards.FeedbackOptionsModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R
import com.google.gson.JsonObject

class FeedbackOptionsViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val updateFeedbackModel: (position: Int, model: FeedbackModel) -> Unit,
    private val optionsList: ArrayList<DynamicCardsModel>
) : CardViewHolder(itemView, viewType, mContext), View.OnClickListener {

    /**
     * Decoration, layout manager and click listener are set once per holder here rather than in
     * bindData, so rebinding does not stack decorations.
     */
    init {
        val itemDecorator = ListSpacingDecoration(
            mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(),
            0
        )
        recyclerView?.addItemDecoration(itemDecorator)
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        submitFeedback?.setOnClickListener(this)
    }

    override fun bindData(option: DynamicCardsModel) {

        val model = option.data?.data as? FeedbackModel

        model?.run {

            bindTitle(title)
            this@FeedbackOptionsViewHolder.heading?.text = this.heading
            subheading?.text = this.subHeading

            // Counts selected options, with null options giving 0; for example, two of four
            // selected gives 2.
            val selectedCount =
                this.options?.filter { it.isSelected }?.count()?.let {
                    if (it <= 0) return@let 0
                    return@let it
                } ?: 0

            // The last-but-two argument is true once feedback has been submitted.
            val adapter =
                FeedbackOptionsAdapter(
                    context,
                    this.options,
                    this@FeedbackOptionsViewHolder::updateModel,
                    selectedCount,
                    this.maxSelection,
                    !selectedValue.isNullOrEmpty(),
                    option.cacheKey,
                    absoluteAdapterPosition
                )
            recyclerView?.adapter = adapter

            // Example: one selected option and no selectedValue shows the button; after submit,
            // selectedValue is set, so the next bind hides it.
            if (selectedCount > 0 && selectedValue.isNullOrEmpty()) {
                submitFeedback?.visibility = View.VISIBLE
            } else submitFeedback?.visibility = View.GONE
        }
    }

    private fun updateModel(position: Int, model: FeedbackOptionsModel) {
        // Returns while the holder has no adapter position, which would be -1 and fail as an index
        // into optionsList.
        if (absoluteAdapterPosition < 0) return
        val feedBackModel =
            ((optionsList[absoluteAdapterPosition].data?.data)) as FeedbackModel
        // position is the option's index within this card, not the card's position.
        feedBackModel.options?.set(position, model)
        updateFeedbackModel(absoluteAdapterPosition, feedBackModel)
    }

    override fun onClick(view: View?) {
        view ?: return
        when (view.id) {
            R.id.tv_submit_feedback -> {
                val model =
                    (optionsList.getOrNull(absoluteAdapterPosition)?.data?.data) as? FeedbackModel
                model?.run {
                    val selectedFeedback =
                        this.options?.filter { it.isSelected }?.joinToString(",") { it.id.toString() }
                    this.selectedValue = selectedFeedback
                    updateFeedbackModel(absoluteAdapterPosition, this)
                    this.deeplink?.apply {
                        val json = JsonObject()
                        // The same comma-joined string is sent as the deeplink's value variable.
                        json.addProperty("value", selectedFeedback)
                        variables = json
                        DeeplinkNavigator.handleDeeplink(
                            context,
                            this,
                            null
                        )
                    }
                }
            }
        }
    }
}
