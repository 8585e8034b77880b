/*
 * Shows the current user's name and contact line on a TextView and moves that view to a random
 * point over a player view every three seconds, using a coroutine loop. The running loop is kept
 * in the shared rotationJob: startRotation cancels any active earlier job before launching a new
 * one, and stopRotation cancels it. A separate helper turns strike-through on or off for a
 * TextView.
 */
package app.util

import android.app.Activity
import android.graphics.Paint
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import co.classplus.app.ClassplusApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

object RotatingTextHelper {
    @JvmField
    var rotationJob: Job? = null

    /**
     * Returns the user name, a newline, then the mobile, or the email when the mobile is null or
     * empty.
     */
    fun buildRotationText(): String {
        val baseInfo = ClassplusApplication.getInstance().dataManager.getCurrentUserName()
        // The mobile is used unless it is null or empty; otherwise the email goes on the second line.
        val userInfo = if (!ClassplusApplication.getInstance().dataManager.getCurrentUserMobile().isNullOrEmpty()) {
            "\n${ClassplusApplication.getInstance().dataManager.getCurrentUserMobile()}"
        } else {
            "\n${ClassplusApplication.getInstance().dataManager.getCurrentUserEmail()}"
        }
        return "$baseInfo$userInfo"
    }

    /**
     * When b is true the strike-through flag is added; otherwise it ends up cleared, and other
     * paint flags keep their values either way.
     */
    fun setStrikeThrough(b: Boolean, textView: TextView) {
        if (b) {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textView.paintFlags = textView.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
        }
    }

    fun startRotation(
        activity: Activity,
        playerView: View,
        rotationView: TextView,
        coroutineScope: CoroutineScope
    ) {
        println("Job started")
        rotationView.text = buildRotationText()

        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.getRealMetrics(displayMetrics)
        } else {
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // Keeps one loop at a time: an active earlier job is cancelled before the new job replaces
        // it.
        rotationJob?.let { if (it.isActive) it.cancel() }

        rotationJob = coroutineScope.launch {


            while (isActive) {
                // Because delay is cancellable and the loop checks isActive, cancelling the job
                // stops it within one wait.
                delay(3000) // Delay between movements
                withContext(Dispatchers.Main) {
                    val rnd = Random()


                    // Points are random within the player's size; for example, with width 1000, an
                    // x of 900 is above 800 and becomes 500, and a y above 600 moves up by 200.
                    var x = rnd.nextFloat() * (playerView.width)
                    var y = rnd.nextFloat() * (playerView.height)


                    if (x > 800f)
                        x -= 400f

                    if (y > 600f)
                        y -= 200f

                    // With zero duration the view jumps straight to its new position instead of
                    // sliding.
                    rotationView.animate()
                        .x(x)
                        .y(y)
                        .setDuration(0)
                        .start()
                }
            }
        }
    }

    /**
     * Cancels the shared job if one exists; with no job, nothing happens.
     */
    fun stopRotation() {
        rotationJob?.cancel()
    }
}
