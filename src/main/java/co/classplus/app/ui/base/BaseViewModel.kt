package co.classplus.app.ui.base

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** View model of the DI graph's view-model map (app.di2.ViewModelBindingsModule). */
open class BaseViewModel @Inject constructor() : ViewModel()
