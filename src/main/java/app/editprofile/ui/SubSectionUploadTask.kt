/*
 * Uploads the local files referenced by a section's items on a background thread, then saves the
 * section through the presenter. For each flagged item it requests one signed URL and hands the
 * file to S3FileUploader. UploadCallback then swaps the item's value for the uploaded URL.
 * Failures from either step land in uploadError, which onPostExecute checks before saveSections.
 */
package app.editprofile.ui

import android.os.AsyncTask
import app.callbacks.misc.AttachmentCallback
import app.util.ErrorLogger
import app.util.S3FileUploader
import co.classplus.app.data.model.notices.history.Attachment
import co.classplus.app.data.model.s3Upload.UploadResponseModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.utils.FileUtils
import co.classplus.app.utils.StringUtils
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException

class SubSectionUploadTask(val subSections: ArrayList<InfoItemModel>,
                                var presenter: InfoSectionPresenter<InfoFieldListener>, val position :Int) :
  AsyncTask<String, Void, Void>() {
  /** A failed upload, reported after the others run instead of saving the list. */
  private var uploadError: Exception? = null

  override fun doInBackground(vararg params: String?): Void? {
    subSections.forEachIndexed { index, infoItemModel -> uploadIfLocal(infoItemModel,index) }
    return null
  }

  private fun uploadIfLocal(infoItemModel: InfoItemModel,index: Int) {
    val value = infoItemModel.getValue()
    // An item is uploaded only when its value is non-empty and getUploadFile() is true. The value
    // is read as a file path, and a file that fails isValidFileSize is skipped without recording
    // an error.
    if (value.isNullOrEmpty().not() && infoItemModel.getUploadFile()) {
      val file = File(infoItemModel.getValue())
      if (ErrorLogger.isValidFileSize(file)) {
        uploadFile(file, infoItemModel, index)
      }
    }
  }

  private fun uploadFile(
    file: File?,
    infoItemModel: InfoItemModel,
    index: Int
  ) {
    // The request body asks for one signed URL. Only the first entry of the response is used, and
    // a null or empty response uploads nothing.
    val files = StringUtils.getSignedUrlRequestBody(FileUtils.getFileExtension(file), 1, false)
    val uploadResponse = requestUpload(files)
    if (uploadResponse?.getData() != null && uploadResponse.getData().size > 0) {
      val s3FileUploader = S3FileUploader(
        file, (uploadResponse.getData().get(0) as UploadResponseModel.UploadResponse).getUploadSignedUrl(),
        (uploadResponse.getData().get(0) as UploadResponseModel.UploadResponse).getKey(), FileUtils.getFileExtension(file), presenter.getDataManager()
      )
      s3FileUploader.setListener(UploadCallback(infoItemModel, this, index))
      s3FileUploader.uploadFile()
    }
  }

  /**
   * Runs the signed-URL call synchronously on the calling thread and returns null on any failure.
   * A non-200 code stores an HTTP error, and a 401 is also reported. An IOException stores a
   * network error. A later failure overwrites an earlier one in uploadError.
   */
  fun requestUpload(count: JsonObject): UploadResponseModel? {
    val uploadSignature = presenter.getDataManager().getS3SignedUrl(presenter.getDataManager().userName, count)
    var uploadResponseModel: UploadResponseModel? = null
    try {
      val response = uploadSignature.execute()
      if (response.code() == 200) {
        uploadResponseModel = response.body()
      } else {
        uploadError = RetrofitException.httpError(response.raw().request().url().toString(), response, null)
        if (response.code() == 401) RetrofitException.httpError(response.raw().request().url().toString(), response, null).report()
      }
    } catch (e: IOException) {
      uploadError = RetrofitException.networkError(e)
    }

    return uploadResponseModel
  }

  class UploadCallback(val model: InfoItemModel,private val task: SubSectionUploadTask,private val index: Int) : AttachmentCallback {
    override fun onIdLoaded(id: Long?) {
      onProgressUpdate(id)
    }

    override fun onAttachmentLoaded(attachment: Attachment) {
      // The uploaded URL replaces the local path, so saveSections sends the URL for this item.
      model.setValue(attachment.getUrl())
      task.subSections[index] = model
    }

    fun onProgressUpdate(progress: Long?) {

    }

    override fun onError(exception: Exception) {
      task.uploadError = exception
    }
  }

  /**
   * Runs on the main thread once every item has been processed. It saves the values the list holds
   * at that moment, unless an upload failed: that is reported as the save's failures are, so no
   * local path is sent as if it were uploaded.
   */
  override fun onPostExecute(result: Void?) {
    super.onPostExecute(result)
    // An exception that is not a RetrofitException reaches handleError as null, and the save is
    // skipped either way.
    uploadError?.let { presenter.handleError(it as? RetrofitException, null, null); return }
    presenter.saveSections(position, subSections)
  }
}
