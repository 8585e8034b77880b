/*
 * Runs circular reveal animations on a FancyShowCaseView and needs API 21 for ViewAnimationUtils.
 * The enter version grows the circle from startRadius to endRadius on an accelerating curve, and
 * the exit version shrinks it to zero on a decelerating curve. Both call the given callback from
 * the animator's end event, and crossinline lets that lambda be used inside the listener object.
 */
package app.showcase2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.app.Activity
import android.view.ViewAnimationUtils
import android.view.animation.AnimationUtils
import me.toptas.fancyshowcase.FancyShowCaseView

@TargetApi(21)
inline fun FancyShowCaseView.circularEnterAnimation(activity: Activity, centerX: Int, centerY: Int, startRadius: Int, endRadius: Int, duration: Int, crossinline animationEndListener: () -> Unit) {
    val animator = ViewAnimationUtils.createCircularReveal(
        this,
        centerX,
        centerY,
        startRadius.toFloat(),
        endRadius.toFloat()
    )
    animator.duration = duration.toLong()
    animator.addListener(object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            animationEndListener()
        }

    })
    animator.interpolator =
        AnimationUtils.loadInterpolator(activity, android.R.interpolator.accelerate_cubic)
    animator.start()
}

@TargetApi(21)
inline fun FancyShowCaseView.circularExitAnimation(activity: Activity, centerX: Int, centerY: Int, duration: Int, crossinline animationEndListener: () -> Unit) {

    // A detached view gets no animation, and the end callback is then never called.
    if (isAttachedToWindow) {
        val animator = ViewAnimationUtils.createCircularReveal(
            this,
            centerX,
            centerY,
            Math.hypot(
                width.toDouble(),
                height.toDouble()
            )
                .toInt().toFloat(),
            0f
        )
        animator.duration = duration.toLong()
        animator.interpolator =
            AnimationUtils.loadInterpolator(activity, android.R.interpolator.decelerate_cubic)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationEndListener()
            }
        })
        animator.start()
    }
}
