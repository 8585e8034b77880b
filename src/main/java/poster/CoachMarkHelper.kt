/*
 * Shows one non-modal tooltip anchored to a view, built from an inflated layout that holds a body
 * text and a tappable title. Tapping the title closes the tooltip and writes the next coach-mark
 * count into the data service. Touching outside also closes it, but without writing the count.
 */
package poster

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.data.DelegatingApiService
import app.ui.binding.GrowInstituteTooltipLayoutBinding
import com.otpless.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import javax.inject.Inject

class CoachMarkHelper @Inject constructor() {


    fun showCoachMark(
        anchorView: View?,
        coachMarkText: String,
        ctaText: String,
        offSet: Int,
        dataManager: DelegatingApiService,
        nextCoachMarkCount: Int,
        context: Context
    ) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding =  GrowInstituteTooltipLayoutBinding.inflate(inflater)
        binding.tooltipText.text = coachMarkText
        binding.tooltipTitle.text = ctaText
        val tooltip = SimpleTooltip.Builder(context)
            .anchorView(anchorView)
            .contentView(binding.tooltipLayout, 0)
            .backgroundColor(context.resources.getColor(R.color.white))
            .margin(offSet)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .modal(false)
            .showArrow(true)
            .animated(false)
            .arrowDirection(1)
            .build()

        // Only a tap on the title writes the counter. For example, nextCoachMarkCount 2 stores 3
        // in storedCountB.
        binding.tooltipTitle.setOnClickListener {
            // The isShowing check avoids dismissing a tooltip that is already closed. The count
            // below is written either way.
            tooltip.isShowing().let { if (it) tooltip.dismiss() }
            dataManager.storedCountB = nextCoachMarkCount + 1
        }

        // show tooltip
        tooltip.show()
    }
}
