/*
 * Click handler for a group of environment radio buttons. A checked button's id minus idOffset
 * becomes completeConfig.selected, and its panel is shown. Every other button in
 * otherOptionButtons is unchecked and its panel hidden.
 */
package app.config

import android.view.View
import android.widget.RadioButton
import app.util.Logger

class EnvironmentToggleListener(
    private val environment: EnvironmentManager,
    private val idOffset: Int,
    private val otherOptionButtons: List<RadioButton>,
    private val envContentPanels: List<View?>
) : View.OnClickListener {

    private val TAG = EnvironmentToggleListener::class.java.simpleName

    override fun onClick(v: View?) {
        if (v is RadioButton && v.isChecked) {
                // Example: id 1003 with idOffset 1000 selects index 2; the index is not
                // range-checked before it is stored.
                val envIndex = v.id - idOffset
                environment.completeConfig.selected = envIndex
                val contentPanel = envContentPanels.getOrNull(envIndex)
                contentPanel?.visibility = View.VISIBLE
        }
        otherOptionButtons.forEachIndexed { index, radioButton ->
            if (v == null || radioButton.id != v.id) {
                radioButton.isChecked = false
                val contentPanel = envContentPanels.getOrNull(index)
                contentPanel?.visibility = View.GONE
            }
        }
        Logger.verbose(TAG, "Config: \n" + environment.completeConfig)
    }
}
