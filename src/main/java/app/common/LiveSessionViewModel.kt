package app.common

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The live room's view model, as the view-model map (app.di2.ViewModelBindingsModule) registers it.
 * The live room's screens (app/liveroom, livestream) are not in the build yet; the members they
 * use come in with them.
 */
class LiveSessionViewModel @Inject constructor() : ViewModel()
