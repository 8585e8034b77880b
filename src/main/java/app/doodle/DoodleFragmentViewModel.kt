/*
 * Holds one doodle page's chosen file, its editing state (which starts idle) and its text, so they
 * outlive the fragment's view.
 */
package app.doodle

import androidx.lifecycle.ViewModel
import com.xprep.library.doodle.DoodleState
import com.xprep.library.doodle.models.SelectedFile

/** One doodle page: its image, its editing state and the text being wrapped into lines. */
class DoodleFragmentViewModel : ViewModel() {
    var selectedFile: SelectedFile? = null
    var state = DoodleState.STATE_IDLE
    var text = ""
}
