/*
 * Climbs two parents above the content frame to reach the window's top group, then finds an
 * attached showcase there by tag, or returns null.
 */
package app.showcase2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import me.toptas.fancyshowcase.FancyShowCaseView

val Activity.rootView: ViewGroup
    get() = (findViewById<View>(android.R.id.content) as ViewGroup).parent.parent as ViewGroup

fun Activity.attachedShowCase(): FancyShowCaseView? {
    return rootView.findViewWithTag<FancyShowCaseView>("ShowCaseViewTag")
}
