/*
 * Shows a horizontal banner carousel that can step through its items on a timer. init sets the
 * layout, the spacing and an attach listener. bindData builds the adapter and, when the model's
 * autoScroll is 1, creates a runnable that reposts itself on scrollHandler every scrollDelayMs and
 * moves back and forth across the items. scrollRunnable is the state that bind and the attach
 * listener share: bind replaces it, detaching stops all posts, and reattaching restarts the stored
 * runnable.
 */
package app.dynamiccards.holders2

import android.content.Context
import android.os.Handler
import android.view.View
import app.carousel.BannerCarouselAdapter
import app.decoration.EdgeAwareSpacingDecoration
import app.dynamiccards.CardViewHolder
import app.dynamiccards.DeeplinkCardActions
import app.util.ErrorLogger
import co.classplus.app.data.model.dynamiccards.ContentCarousel.ContentCarouselModel
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardsModel
import co.rios.aeqhq.R

class AutoScrollCarouselHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val source: String?,
    private val callback: DeeplinkCardActions
) : CardViewHolder(itemView, viewType, mContext) {

    var scrollHandler: Handler? = null // Track Handler
    /**
     * Delay between auto-scroll steps, in milliseconds. It is used for the first post after a bind
     * or reattach and for every repost.
     */
    val scrollDelayMs = 2400L
    /**
     * Holds the loop from the latest bind so the attach listener can restart it; it is null when
     * the bound card has auto-scroll off.
     */
    private var scrollRunnable: Runnable? = null

    init {
        recyclerView?.layoutManager = createHorizontalLayoutManager(mContext)
        val spacingInPixels = mContext.resources.getDimension(R.dimen.aya_4sp).toInt()
        val edgeSpacing = EdgeAwareSpacingDecoration(spacingInPixels, mContext)
        recyclerView?.addItemDecoration(edgeSpacing)
        // The no-argument Handler uses the looper of the constructing thread, so every scroll step
        // runs on that thread.
        scrollHandler = Handler()
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The stored runnable is removed before it is reposted so it never sits in the
                // queue twice. It keeps its position and direction, so scrolling resumes where it
                // stopped.
                scrollRunnable?.let {
                    scrollHandler?.removeCallbacks(it)
                    scrollHandler?.postDelayed(it, scrollDelayMs)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Detaching drops every pending post, which halts the loop until the view is
                // attached again.
                scrollHandler?.removeCallbacksAndMessages(null)
            }
        })
    }

    override fun bindData(option: DynamicCardsModel) {
        val model = option.data?.data as ContentCarouselModel?
        val adapter =
            BannerCarouselAdapter(
                context,
                model?.images,
                model?.title,
                option.cacheKey,
                source,
                callback,
                absoluteAdapterPosition
            )
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        recyclerView?.adapter = adapter

        // Clears the previous card's loop before this recycled holder starts a new one.
        scrollHandler?.removeCallbacksAndMessages(null)
        scrollRunnable = null
        if (model?.autoScroll == 1) {
            try {
                val runnable = object : Runnable {
                    var position = 0
                    var movingForward = true // Flag to track direction

                    override fun run() {
                        val adapter = recyclerView?.adapter ?: return
                        // Both guards return without reposting, so the loop stays stopped until
                        // the next reattach or bind.
                        if (position >= adapter.itemCount) return
                        // A single item has nowhere to scroll to
                        if (adapter.itemCount < 2) return

                        // Reverse the direction when reaching the end or the start
                        if (position == adapter.itemCount - 1) {
                            movingForward = false
                        } else if (position == 0) {
                            movingForward = true
                        }

                        // Update the position based on the direction
                        position = if (movingForward) position + 1 else position - 1

                        // With three items the targets run 1, 2, 1, 0, 1 and so on: the direction
                        // flips backward at the last index and forward at index 0.
                        recyclerView?.smoothScrollToPosition(position)
                        scrollHandler?.postDelayed(this, scrollDelayMs)
                    }
                }
                scrollRunnable = runnable
                scrollHandler?.postDelayed(runnable, scrollDelayMs)
            } catch (e: Exception) {
                // A failure while setting up the loop is logged, and the carousel then stays
                // still.
                ErrorLogger.logException(e)
            }
        }
    }
}
