/*
 * Binds a games card. The games list is wrapped in an InfiniteScrollAdapter so it loops, and it is
 * shown in a DiscreteScrollView picker that scales side items down, while the headings and Play
 * button show the game at the picker's centre. bindData sets those labels for the starting item,
 * and GamesScrollListener resets them and the Play tap target whenever scrolling settles. The View
 * All tap, wired once in init, looks the card up in the shared optionsList by the holder's
 * position at tap time. Play and View All only open deeplinks through DeeplinkNavigator, and do
 * nothing when the deeplink is null.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.carousel.GamesAdapter
import app.dynamiccards.CardViewHolder
import app.util.DeeplinkNavigator
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.gamesListing.GamesModel
import co.rios.aeqhq.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class GamesCardViewHolder(
    itemView: View,
    viewBindingType: Int,
    mContext: Context,
    optionsList: ArrayList<DynamicCardsModel>
) : CardViewHolder(itemView,viewBindingType,mContext) {

    init {
        // Wired once per holder rather than per bind, so it holds no bound data and fetches the
        // card from optionsList when tapped.
        viewAll?.setOnClickListener { v -> onViewAllClicked(optionsList, this@GamesCardViewHolder, mContext, v) }
    }

    override fun bindData(option: DynamicCardsModel) {
        // A non-null data value that is not a GamesModel throws ClassCastException; a null value
        // gives a null model, and the card is bound with null texts and no games.
        val gamesModel = option.data?.data as GamesModel?

        bindTitle(gamesModel?.title)
        bindViewAll(gamesModel?.viewAll)
        val gamesAdapter = GamesAdapter(context, gamesModel?.contents ?: arrayListOf())
        // realCurrentPosition on this wrapper gives an index into contents, which is why the code
        // below and the listener index contents with it.
        val adapter: InfiniteScrollAdapter<GamesAdapter.GameViewHolder> = InfiniteScrollAdapter.wrap(gamesAdapter)

        val picker = itemView.findViewById<DiscreteScrollView>(R.id.picker)
        val heading = itemView.findViewById<TextView>(R.id.tv_heading)
        val subHeading = itemView.findViewById<TextView>(R.id.sub_heading)
        val gameHeading = itemView.findViewById<TextView>(R.id.games_heading)
        val gameSubHeading = itemView.findViewById<TextView>(R.id.games_sub_heading)
        val cta = itemView.findViewById<FrameLayout>(R.id.ll_play)
        val ctaText = itemView.findViewById<TextView>(R.id.tv_play)


        // The centred game is drawn at full size, and the games beside it shrink towards 75%,
        // scaled about their centres.
        picker.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.0f)
                .setMinScale(0.75f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build()
        )

        // The listener gets the same wrapper and label views, so it can map the settled position
        // back to contents.
        picker.addOnScrollListener(
            GamesScrollListener(
                gamesModel,
                adapter,
                gameHeading,
                gameSubHeading,
                ctaText,
                cta,
                this@GamesCardViewHolder
            )
        )

        recyclerView?.adapter = adapter
        picker.adapter = adapter

        gamesAdapter.onGamesUpdated(gamesModel?.title)
        heading.text = gamesModel?.heading
        subHeading.text = gamesModel?.subHeading

        // The initial centred item is read here because the scroll listener only refreshes the
        // labels once scrolling goes idle. An empty contents list yields no centred item, and the
        // position is not read for it.
        var gamesData = gamesModel?.contents?.takeIf { it.isNotEmpty() }?.get(adapter.realCurrentPosition)
        // Heading and description both follow this title check, so they show together when the
        // title is non-empty and hide together otherwise.
        if (!gamesData?.title.isNullOrEmpty()) {
            gameHeading.text = gamesData?.title
            gameHeading.visibility=View.VISIBLE

        } else {
            gameHeading.visibility = View.GONE
        }
        if (!gamesData?.title.isNullOrEmpty()) {
            gameSubHeading.text = gamesData?.description
            gameSubHeading.visibility=View.VISIBLE
        } else {
            gameSubHeading.visibility = View.GONE
        }

        // The Play frame is hidden when the game has no cta text.
        if (!gamesData?.cta?.text.isNullOrEmpty()) {
            ctaText.text = gamesData?.cta?.text
            cta.visibility=View.VISIBLE
        } else {
            cta.visibility = View.GONE
        }

        // Captures the game centred at bind time; the scroll listener replaces this listener once
        // a scroll settles.
        cta.setOnClickListener { v ->
            onCtaClicked(gamesData, this@GamesCardViewHolder, v)
        }
    }

    /**
     * Keeps the model, wrapper and views from one bind and refreshes the labels from them when the
     * picker stops moving.
     */
    class GamesScrollListener(
        private val gamesModel: GamesModel?,
        private val adapter: InfiniteScrollAdapter<GamesAdapter.GameViewHolder>,
        private val gameHeading: TextView,
        private val gameSubHeading: TextView,
        private val playText: TextView,
        private val playCard: FrameLayout,
        private val gamesCardViewHolder: GamesCardViewHolder
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state is handled, so labels change once a scroll has settled, not
            // while dragging or settling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The emptiness guard skips the position read when there are no games, leaving
                // data null so every row hides.
                val data = gamesModel?.contents?.takeIf { it.isNotEmpty() }?.get(adapter.realCurrentPosition)
                if (data?.title?.isNotEmpty() == true) {
                    gameHeading.text = data.title
                    gameHeading.visibility=View.VISIBLE
                }else{
                    gameHeading.visibility=View.GONE
                }
                if (data?.title?.isNotEmpty() == true) {
                    gameSubHeading.text = data.description
                    gameSubHeading.visibility=View.VISIBLE
                }else{
                    gameSubHeading.visibility=View.GONE
                }

                if (data?.cta?.text.isNullOrEmpty().not()) {
                    playText.text = data?.cta?.text
                    playCard.visibility=View.VISIBLE
                }else{
                    playCard.visibility=View.GONE
                }
                // Replaced on each idle state, so Play opens the deeplink of the game now centred;
                // with no data the tap does nothing.
                playCard.setOnClickListener { v ->
                    onCtaClicked(
                        data,
                        gamesCardViewHolder,
                        v
                    )
                }
            }
        }

        companion object {
            /**
             * Taps set up by the listener resolve to this companion's function, which makes the
             * same null-guarded handleDeeplink call as the holder's own onCtaClicked.
             */
            fun onCtaClicked(
                data: GamesModel.GamesData?,
                gamesCardViewHolder: GamesCardViewHolder,
                v: View
            ) {
                data?.cta?.deeplink?.let {
                    DeeplinkNavigator
                        .handleDeeplink(gamesCardViewHolder.context, it, null)
                }
            }
        }
    }

    companion object {
        fun onViewAllClicked(
            optionsList: ArrayList<DynamicCardsModel>,
            gamesCardViewHolder: GamesCardViewHolder,
            mContext: Context,
            view: View
        ) {
            // The item is looked up by live adapter position at click time, so optionsList must
            // still match the adapter contents; a tap at NO_POSITION (-1) is ignored.
            if (gamesCardViewHolder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            // Example: a tap on the holder at adapter position 3 reads optionsList[3], and its
            // viewAll deeplink opens only when the model, viewAll and deeplink are all non-null.
            val data = optionsList[gamesCardViewHolder.absoluteAdapterPosition].data
            val gamesModel: GamesModel? = data?.data as GamesModel?
            gamesModel?.viewAll?.deeplink?.let { DeeplinkNavigator.handleDeeplink(mContext, it) }
        }

        fun onCtaClicked(data: GamesModel.GamesData?, gamesCardViewHolder: GamesCardViewHolder, v: View) {
            // Handle the "Play" button click event
            data?.cta?.deeplink?.let { DeeplinkNavigator.handleDeeplink(gamesCardViewHolder.context, it, null) }
        }
    }
}
