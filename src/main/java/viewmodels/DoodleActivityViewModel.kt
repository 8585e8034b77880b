package viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/** Shared by the doodle screen and its pages: the bitmap of the page whose editing ended last. */
class DoodleActivityViewModel : ViewModel() {
    /**
     * Null until a page's editing ends. It is kept across configuration changes with the
     * ViewModel.
     */
    var bitmap: Bitmap? = null
}
