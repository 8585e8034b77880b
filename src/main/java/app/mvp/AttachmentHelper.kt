package app.mvp

import app.data.DelegatingApiService
import co.classplus.app.ui.base.BaseDelegate
import javax.inject.Inject

/** The session, error and dialog calls of a view model that shows attachments, kept by the delegate. */
class AttachmentHelper @Inject constructor(
    val dataManager: DelegatingApiService,
    private val base: BaseDelegate
) : BottomSheetView by base
