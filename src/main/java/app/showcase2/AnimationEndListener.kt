/*
 * Adapts a plain lambda to Animation.AnimationListener, calling it each time an animation ends and
 * ignoring start and repeat.
 */
package app.showcase2

import android.view.animation.Animation

class AnimationEndListener(private val animationEnd: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
        //do nothing
    }

    override fun onAnimationEnd(animation: Animation?) {
        animationEnd()
    }

    override fun onAnimationStart(animation: Animation?) {
        //do nothing
    }

}
