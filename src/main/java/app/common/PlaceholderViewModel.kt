/*
 * Declares an empty ViewModel with no state of its own.
 */
package app.common

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
