/*
 * TimerTask that, when it fires, posts to the fragment's handler to store the new search text and
 * reload content on that thread.
 */
package app.content.fragment

import java.util.TimerTask

class DelayedTextUpdateTask(
    private val fragment: ContentFragment,
    private val newText: String
) : TimerTask() {

    override fun run() {
        fragment.handler.post {
            fragment.presenter.setSearchText(newText)

            // A null free-content flag is passed on as -1.
            val freeContent = fragment.isFreeContent
            fragment.loadContent(
                true,
                freeContent ?: -1
            )
        }
    }
}
