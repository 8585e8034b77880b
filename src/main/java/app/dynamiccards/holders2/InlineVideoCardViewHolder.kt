/*
 * Shows a nested list of videos from InlineVideoModel. The list scrolls horizontally with
 * snap-to-item, or vertically when isVertical is a yes-value. Each bind builds a new
 * VideoPlaylistAdapter and layout manager, and it swaps in fresh attach and scroll listeners after
 * removing the ones from the previous bind. Playback is driven through the application's RxBus.
 * Detaching the list sends a pause action, and each time scrolling stops a player action is sent
 * carrying the first visible item position.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.carousel.VideoPlaylistAdapter
import app.dynamiccards.CardViewHolder
import app.payload.TypedValue
import app.extensions.isYesInteger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.classplus.app.data.model.dynamiccards.inlineVideo.InlineVideoModel
import co.classplus.app.utils.AppConstants

internal class InlineVideoCardViewHolder(itemView: View, viewType: Int, mContext: Context): CardViewHolder(itemView = itemView, viewType, mContext = mContext) {
    /**
     * These references are kept so the next bind can remove them; otherwise a recycled holder
     * would pile up listeners and send duplicate events.
     */
    private var attachListener: View.OnAttachStateChangeListener? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)

        // The snap helper is attached only once, in init; attaching another helper to the same
        // RecyclerView would throw IllegalStateException because a fling listener is already set.
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as InlineVideoModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        // The autoPlay and isVertical integer flags are turned into booleans with isYesInteger. A
        // null model passes null contents.
        val adapter = VideoPlaylistAdapter(context, model?.contents, model?.autoPlay.isYesInteger(), model?.isVertical.isYesInteger())

        recyclerView?.layoutManager = if (model?.isVertical.isYesInteger()) createVerticalLayoutManager(
            context
        ) else createHorizontalLayoutManager(context)
        recyclerView?.adapter = adapter

        // Listeners from the previous bind are removed before new ones are added. On detach,
        // all players get a pause event.
        attachListener?.let { recyclerView?.removeOnAttachStateChangeListener(it) }
        recyclerView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener{
            override fun onViewDetachedFromWindow(v: View) {
                ((context.applicationContext as ClassplusApplication).getRxBus()).send(TypedValue(AppConstants.PlayerAction.PLAYER_ACTION_PAUSE))
            }

            override fun onViewAttachedToWindow(v: View) {}

        }.also { attachListener = it })
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the IDLE state sends an event, so there is one action per settled scroll;
                // findFirstVisibleItemPosition gives -1 when no item is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    ((context.applicationContext as ClassplusApplication).getRxBus()).send(TypedValue(AppConstants.PlayerAction.PLAYER_ACTION, (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()))
            }
        }.also { scrollListener = it })

        adapter.onQueryChanged(model?.title)
    }
}
