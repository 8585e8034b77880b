/*
 * Shows an action-carousel card: a horizontal list of actions with left and right arrows that
 * scroll it by a fixed step. The constructor sets up layout, spacing and arrow clicks once per
 * holder. Each bindData call then builds a new ActionCarouselAdapter from the card model and
 * decides how the arrows behave. With a background image the list is padded and both arrows are
 * hidden. Without one, a scroll listener that is replaced on every bind shows the arrow pointing
 * away from whichever end is fully in view.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ActionCarouselAdapter
import app.decoration.ListSpacingDecoration
import app.dynamiccards.CardViewHolder
import co.classplus.app.data.model.dynamiccards.ActionCarousel.ActionCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R

class ActionCarouselHolder(itemView: View, viewType: Int, context: Context, private val screenName: String?)
    : CardViewHolder(itemView, viewType, context) {

    /**
     * Sentinel equal to what the layout manager returns when no item is completely visible, such
     * as before the first layout pass.
     */
    private val noPosition = -1

    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        // The spacing comes from a dimension resource truncated to whole pixels. The decoration is
        // added only here, once per holder, so rebinding does not stack extra spacing.
        val spacingDecoration = ListSpacingDecoration(context.resources.getDimension(R.dimen.ayp_8dp).toInt(),0)
        recyclerView?.addItemDecoration(spacingDecoration)

        createHorizontalLayoutManager(context)
        recyclerView?.layoutManager = createHorizontalLayoutManager(context)

        val cvActions: CardView = itemView.findViewById(R.id.cv_actions)
        leftArrow?.setOnClickListener { scrollLeft(this@ActionCarouselHolder, it) }
        rightArrow?.setOnClickListener { scrollRight(this@ActionCarouselHolder, it) }
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as ActionCarouselModel?
        if(model != null){
            bindTitle(model.title)
            bindViewAll(model.viewAll)
            // Relies on the LinearLayoutManager set in the constructor for the visible-position
            // queries below.
            val custLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
            // A fresh adapter is made on each bind from the model and this card's screen name,
            // cache key and current absolute position.
            val adapter = ActionCarouselAdapter(context, model, screenName, option.cacheKey, absoluteAdapterPosition)

            recyclerView?.adapter = adapter
            // Without a background image the view is cleared, so a recycled holder does not show the
            // previous card's picture.
            ViewUtils.loadImage(bgImage, model.imageUrl)
            scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
            scrollListener = null

            // Image case: 16 dp is converted to pixels and used as start and end padding. No
            // scroll listener is added, so the arrows stay gone while scrolling.
            if(model.imageUrl != null && model.imageUrl!!.isNotEmpty()){
                val padding8 = ViewUtils.dpToPx(16f)
                recyclerView?.setPadding(padding8,0,padding8,0)
                rightArrow?.visibility = View.GONE
                leftArrow?.visibility = View.GONE
            }
            else{
                recyclerView?.setPadding(0,0,0,0)
                // When nothing is completely visible yet, both queries return -1, so the list is
                // treated as being at its start: right arrow shown, left arrow invisible.
                if (custLayoutManager.findFirstCompletelyVisibleItemPosition() == noPosition && custLayoutManager.findLastCompletelyVisibleItemPosition() == noPosition) {
                    rightArrow?.visibility = View.VISIBLE
                    leftArrow?.visibility = View.INVISIBLE
                }
                // A new listener is added on every bind; the one from the previous bind is removed
                // first, so a recycled holder runs only the current one.
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            if(custLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                rightArrow?.visibility = View.VISIBLE
                                leftArrow?.visibility = View.INVISIBLE
                            }
                            if (custLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                                leftArrow?.visibility = View.VISIBLE
                                rightArrow?.visibility = View.INVISIBLE
                            }
                        }
                        // Once scrolling stops, a fully visible position 0 means the start is
                        // reached, so only the right arrow shows. Otherwise a fully visible last
                        // index shows only the left arrow: with 5 items, a last visible index of 4
                        // does this.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if(custLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                                rightArrow?.visibility = View.VISIBLE
                                leftArrow?.visibility = View.INVISIBLE
                            }
                            else if (custLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                                leftArrow?.visibility = View.VISIBLE
                                rightArrow?.visibility = View.INVISIBLE
                            }
                        } else {
                            // Any state other than idle, including dragging and settling, hides
                            // both arrows while the list moves.
                            rightArrow?.visibility = View.INVISIBLE
                            leftArrow?.visibility = View.INVISIBLE
                        }
                    }
                }
                scrollListener?.let { recyclerView?.addOnScrollListener(it) }
            }
        }
    }
    companion object{
        /**
         * A negative dx scrolls toward the start by 200 pixels with animation; scrollRight uses
         * +200 to scroll toward the end.
         */
        private fun scrollLeft(holder: ActionCarouselHolder, view: View) {
            holder.recyclerView?.smoothScrollBy(-200, 0)
        }

        private fun scrollRight(holder: ActionCarouselHolder, view: View) {
            holder.recyclerView?.smoothScrollBy(200, 0)
        }
    }
}
