/*
 * Renders schedule tabs from YourScheduleCardsDataModel items and highlights the row at
 * selectedPosition. update swaps both the list and the selection and redraws every row. A tap on a
 * non-highlighted row is only reported through onScheduleItemChanged; selectedPosition is not
 * changed here, so the highlight moves only when the caller calls update.
 */
package app.carousel

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dynamiccards.ScheduleCardListener
import app.extensions.booleanToVisibilityOrGone
import app.ui.binding.ItemYourScheduleMainTitleBinding
import co.classplus.app.data.model.dynamiccards.revampModels.YourScheduleCardsDataModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class YourScheduleAdapter(
    yourScheduleCardList: List<YourScheduleCardsDataModel>,
    private val yourScheduleTabListener: ScheduleCardListener,
    selectedPosition: Int?
) :
    RecyclerView.Adapter<YourScheduleAdapter.YourScheduleViewHolder>() {


    /**
     * null means no tab is highlighted, so every row draws in the plain style.
     */
    private var selectedPosition: Int? = selectedPosition
    private var schedules = yourScheduleCardList

    @SuppressLint("NotifyDataSetChanged")
    fun update(yourScheduleCardList: List<YourScheduleCardsDataModel>, selectedPosition: Int?) {
        this.schedules = yourScheduleCardList
        this.selectedPosition = selectedPosition
        // A full rebind is needed because both the list and the highlighted row may change, and
        // each row's colours depend on selectedPosition.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return schedules.size
    }

    inner class YourScheduleViewHolder(val binding: ItemYourScheduleMainTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Falls back to the colour resource when the hex is null, empty or not a colour. dotView
         * must be non-null and have a background.
         */
        fun applyDotColor(colorHex: String?, defaultColorRes: Int, dotView: View?) {
            val safeHex = if (colorHex.isNullOrEmpty()) ViewUtils.getColorHex(
                itemView.context,
                defaultColorRes
            ) else colorHex
            ViewUtils.setDrawableColor(dotView!!.background, ViewUtils.parseColor(safeHex, ViewUtils.getColor(itemView.context, defaultColorRes)))
        }

        init {
            // selectedPosition and schedules are read at tap time, so they reflect the latest
            // update; while it is null, a tap on any row is reported.
            binding.root.setOnClickListener {
                // Only report a tap on a tab other than the selected one
                if (selectedPosition == null || selectedPosition != absoluteAdapterPosition)
                    yourScheduleTabListener.onScheduleItemChanged(
                        absoluteAdapterPosition,
                        schedules[absoluteAdapterPosition]
                    )
            }
        }

        fun bind(cardsDataModel: YourScheduleCardsDataModel) {
            binding.tvTitleCard.text = cardsDataModel.emblem?.text
            // The dot is shown or gone per showDotLocal, but its colour is still set, so it is
            // correct when the dot is shown again on a later bind.
            binding.tvContentDot.visibility = cardsDataModel.showDotLocal.booleanToVisibilityOrGone()

            // Any null in the responseDifference, emblem or bgColor chain falls back to
            // color_FC7C49.
            applyDotColor(
                cardsDataModel.responseDifference?.emblem?.bgColor,
                R.color.color_FC7C49,
                binding.tvContentDot
            )



            // With selectedPosition 2, row 2 gets white text on the primary filled shape and every
            // other row gets color_3C4852 text on the white outlined shape. Both text colour and
            // background are set on every bind, which resets a recycled holder that last showed
            // the highlighted state.
            binding.tvTitleCard.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    if (selectedPosition == null || selectedPosition != absoluteAdapterPosition) {
                        R.color.color_3C4852
                    } else {
                        com.otpless.R.color.white
                    }
                )
            )

            binding.tvTitleCard.setBackgroundResource(
                if (selectedPosition == null || selectedPosition != absoluteAdapterPosition) {
                    R.drawable.shape_rectangle_filled_white_outline_gray_r16
                } else {
                    R.drawable.shape_rectangle_filled_color_primary_r16
                }
            )
        }
    }

    override fun onBindViewHolder(holder: YourScheduleViewHolder, position: Int) {
        holder.bind(schedules[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YourScheduleViewHolder {
        return YourScheduleViewHolder(
            ItemYourScheduleMainTitleBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }
}
