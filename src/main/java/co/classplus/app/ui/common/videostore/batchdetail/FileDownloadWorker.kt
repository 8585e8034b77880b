package co.classplus.app.ui.common.videostore.batchdetail

import android.content.Context
import android.os.Environment
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads one file of a course (a zip) into the app's downloads folder in the background. */
class FileDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val url = inputData.getString(KEY_URL) ?: return Result.failure()
        val name = inputData.getString(KEY_NAME) ?: url.substringAfterLast('/')
        val folder = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: applicationContext.filesDir
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) return Result.failure()
                File(folder, name).outputStream().use { body.byteStream().copyTo(it) }
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_NAME = "name"

        /** Queues the download; the work manager and the request, to watch its state. */
        fun startDownload(context: Context, url: String?, name: String?): Pair<WorkManager, OneTimeWorkRequest> {
            val request = OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_URL, url).putString(KEY_NAME, name).build())
                .build()
            val workManager = WorkManager.getInstance(context)
            workManager.enqueue(request)
            return Pair(workManager, request)
        }
    }
}
