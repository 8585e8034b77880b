package app.batch2

import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.AttachmentHelper
import app.mvp.BasePresenterContract
import app.mvp.BottomSheetView
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.FileUtils
import rebus.permissionutils.PermissionEnum
import java.io.File
import java.util.Calendar
import javax.inject.Inject

class BatchViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val base: BaseDelegate,
    private val attachments: AttachmentHelper
) : ViewModel(), BottomSheetView by attachments, BasePresenterContract by base {
    /**
     * Attaching in init means the delegate holds this view model from construction on.
     */
    init {
        base.attachView(this)
    }

    private var batchCode: String? = null
    override fun getBatchCode() = batchCode

    fun getDataCount() = dataManager.getCachedCount2()

    fun isBeforeNow(date: Calendar, hour: Int, minute: Int): Boolean {
        // Only date fields and hour and minute are copied from date; the time zone is the default
        // one, not date's.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = date[Calendar.YEAR]
        calendar[Calendar.MONTH] = date[Calendar.MONTH]
        calendar[Calendar.DAY_OF_MONTH] = date[Calendar.DAY_OF_MONTH]
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute

        // Seconds and milliseconds keep the current time's values, so a time equal to the current
        // minute can still compare as before or after now.
        return calendar.time.before(Calendar.getInstance().time)
    }

    fun setBatchCode(batchCode: String) {
        this.batchCode = batchCode
    }

    /** The MIME type of a file by its name's extension (a local path or a url); null when unknown. */
    fun getMimeType(path: String?): String? = path?.let { FileUtils.getMimeType(File(it)) }

    /** Those of the permissions that are not granted yet: what a request has to ask for. */
    fun getPermissionList(vararg permissions: String): ArrayList<PermissionEnum> =
        ArrayList(base.checkPermissionsArray(*permissions).toList())
}
