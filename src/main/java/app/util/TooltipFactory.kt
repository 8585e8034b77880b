/*
 * Builds a new Balloon tooltip for the given text on each call, configured through the Balloon
 * builder with fixed numeric values, enum settings and gravity START. It calls J with 4000L on the
 * built instance before returning it.
 */
package app.util

import android.content.Context
import android.view.Gravity
import co.rios.aeqhq.R
import com.skydoves.balloon.Balloon

object TooltipFactory {
    fun createTooltip(context: Context, tooltipText: String): Balloon {
        val builder = Balloon.Builder(context).apply {
            m1(1.0f)
            W0(8.0f)
            i1(tooltipText)
            l1(14.0f)
            h1(12)
            d1(16)
            Z0(32)
            T0(com.skydoves.balloon.c_2.ALIGN_ANCHOR)
            R0(true)
            k1(Gravity.START)
            S0(com.skydoves.balloon.a_2.TOP)
            // The two colors come from different resource classes: the app's own R and
            // com.otpless.R.
            U0(R.color.gray_deep_dark)
            j1(com.otpless.R.color.white)
            V0(com.skydoves.balloon.e_2.FADE)
            Y0(V())
        }
        val balloon = builder.build()
        // The value is in milliseconds only if J takes milliseconds, so keep its unit in mind when
        // changing it.
        balloon.J(4000L)
        return balloon
    }
}
