/*
 * Declares a second empty ViewModel with no members.
 */
package app.common

import androidx.lifecycle.ViewModel

class PlaceholderViewModelTwo : ViewModel()
