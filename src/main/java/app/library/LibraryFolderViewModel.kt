package app.library

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** View model of the DI graph's view-model map (app.di2.ViewModelBindingsModule). */
class LibraryFolderViewModel @Inject constructor() : ViewModel()
