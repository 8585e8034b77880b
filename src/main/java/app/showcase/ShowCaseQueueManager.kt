package app.showcase

import app.callbacks.CompletionListener
import app.callbacks.VoidCallback
import java.util.LinkedList
import java.util.Queue
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * A manager for coordinating a queue of [FancyShowCaseView].
 */
class ShowCaseQueueManager : VoidCallback {

    /**
     * The queue of [FancyShowCaseView] that should be shown.
     */
    private val queue: Queue<FancyShowCaseView> = LinkedList()

    /**
     * The view most recently taken from the queue and shown, or null before the first one
     */
    private var currentView: FancyShowCaseView? = null

    /**
     * The listener which is notified when ShowCaseQueueManager completes showing views
     */
    var listener: CompletionListener? = null

    /**
     * Adds a [FancyShowCaseView] to the queue.
     */
    fun enqueue(showCaseView: FancyShowCaseView): ShowCaseQueueManager {
        queue.add(showCaseView)
        return this
    }

    /**
     * Queue listener callback: shows the next view.
     */
    override fun onAction() {
        showNext()
    }

    /**
     * Clearing does not notify the listener, so onComplete is skipped when the queue is abandoned.
     */
    fun clearQueue(dismissCurrent: Boolean = true) {
        if (dismissCurrent) {
            currentView?.hide()
        }
        if (queue.isNotEmpty()) {
            queue.clear()
        }
    }

    fun getCurrentView(): FancyShowCaseView? {
        return currentView
    }

    /**
     * Show the next view in the queue or notify the listener when there are none left.
     */
    private fun showNext() {
        // Each shown view gets this manager as its queue listener, so its callback drives the next
        // poll; an empty queue reports completion instead.
        if (queue.isNotEmpty()) {
            val nextShowCase = queue.poll()
            nextShowCase.setQueueListener(this)
            nextShowCase.show()
            // Set after D() so currentView always names the view that was last started.
            currentView = nextShowCase
        } else {
            listener?.onComplete()
        }
    }
}
