/*
 * Holds the state of a form that adds a YouTube video as a resource: it looks up the video's
 * details, loads the tag list and uploads the resource either globally or into a batch. Each
 * request first posts a loading Resource to its private MutableLiveData and then a success or an
 * error, and screens observe the read-only LiveData views of these. The upload builds its body
 * from youtubeItem, tags, parentFolderId and batch as they stand at call time, so the lookup and
 * the tag selection must come before it. Failed uploads and tag loads go to handleError with a tag
 * that showDialog matches to repeat them.
 */
package app.addresource

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.resources.YoutubeItem
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.ui.common.appSharing.data.AppSharingData
import co.classplus.app.utils.AppConstants
import co.classplus.app.utils.PriceFormatter
import co.classplus.app.utils.StringUtils
import co.rios.aeqhq.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import app.mvp.BottomSheetView
import app.mvp.Resource
import schedulers.SchedulerProvider
import java.util.Calendar
import javax.inject.Inject

/**
 * Calls to BottomSheetView members, handleError among them, are forwarded to base, except
 * showDialog, which this class overrides.
 */
class AddResourceViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val disposables: CompositeDisposable,
    private val schedulers: SchedulerProvider,
    private val base: BaseDelegate
) : ViewModel(), BottomSheetView by base {

    /**
     * When true, the upload goes to addBatchVideo with no batch code; when false, it goes to
     * createBatchResources with the code of batch.
     */
    var globalUpload = false
    var batch: BatchBaseModel? = null
    /**
     * Written only when a lookup succeeds. A failed or invalid lookup leaves the previous video in
     * place, and buildResourceParams still reads it.
     */
    var youtubeItem: YoutubeItem? = null
    /**
     * Sent unchanged as parentFolderId in the upload body, including the value -1.
     */
    var parentFolderId = -1
    /**
     * Selection is read from the isSelected flags of these items; fetchTags publishes a list but
     * does not write to this property.
     */
    var tags = ArrayList<NameId>()
    var saveEnabled: Boolean? = true

    /**
     * Only this class sets values; the public properties below expose the same objects typed as
     * LiveData.
     */
    private val youtubeItemResult = MutableLiveData<Resource<YoutubeItem>>()
    private val shareabilityResult = MutableLiveData<Resource<AppSharingData>>()
    private val tagsResult = MutableLiveData<Resource<ArrayList<NameId>>>()

    val youtubeItemResultLiveData: LiveData<Resource<YoutubeItem>>
        get() = youtubeItemResult

    val shareabilityResultLiveData: LiveData<Resource<AppSharingData>>
        get() = shareabilityResult

    val tagsResultLiveData: LiveData<Resource<ArrayList<NameId>>>
        get() = tagsResult

    /**
     * Registers this view model with the delegate so showDialog below receives its retry
     * callbacks.
     */
    init {
        base.attachView(this)
    }

    /**
     * Ids are added in list order. The array is empty when nothing is selected, and
     * buildResourceParams then omits the tags key.
     */
    fun getSelectedTagIds(): JsonArray {
        val tagIds = JsonArray()
        for (tag in tags) {
            if (tag.isSelected) tagIds.add(tag.id)
        }
        return tagIds
    }

    /**
     * Joins the names of selected tags with ", "; returns an empty string when none are selected.
     */
    fun getSelectedTagsText():String {
        val topicList = StringBuilder()
        for (i in tags.indices) {
            if (tags[i].isSelected) {
                if (topicList.isEmpty()) {
                    topicList.append(tags[i].name)
                } else {
                    topicList.append(", ")
                    topicList.append(tags[i].name)
                }
            }
        }
        return topicList.toString()
    }

    /**
     * A null videoId sends a null body instead of skipping the request. Setting a LiveData value
     * requires the main thread, so this method is called from it.
     */
    fun fetchYoutubeItem(videoId: String?) {

        youtubeItemResult.value = Resource.loading()
        val item = videoId?.let { buildIdQuery(it) }

        disposables.add(dataManager.checkYoutube(dataManager.userName, item)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Only the first returned item is used; any empty or null level of the response is
                // reported as an invalid link.
                if (it.items != null && it.items.youtubeItems != null && it.items.youtubeItems.size > 0 && it.items.youtubeItems[0] != null) {
                    // The duration is reformatted in place before publishing, so youtubeItem and
                    // observers both see the formatted value, and buildResourceParams later sends
                    // that formatted duration.
                    it.items.youtubeItems[0]?.contentDetails?.let { contentItem ->
                        contentItem.duration =
                            formatDuration(it.items.youtubeItems[0].contentDetails.duration)
                    }
                    // The item is published first and then stored; both refer to the same item,
                    // which carries the formatted duration.
                    youtubeItemResult.value = Resource.success(it.items.youtubeItems[0])
                    youtubeItem = it.items.youtubeItems[0]
                } else {
                    youtubeItemResult.value = Resource.createError(
                        Error(
                            ClassplusApplication.context.getString(R.string.invalid_video_link_url)
                        )
                    )
                }
            }, {
                // A non-Retrofit failure publishes an error with a null message.
                val error = if (it is RetrofitException) it else null
                youtubeItemResult.value = Resource.createError(
                    Error(
                        error?.getErrorMessage()
                    )
                )
                // handleError is called here even when error is null, and without a bundle.
                handleError(error, tag = API_YOUTUBE_TYPES)
            })
        )
    }

    /**
     * For a videoId of "abc" the result is {"id":"abc"}.
     */
    fun buildIdQuery(videoId: String): JsonObject {
        val item = JsonObject()
        item.addProperty("id", videoId)
        return item
    }

    /**
     * Drops leading zero units: "01:05:09" gives "01:05:09", "00:05:09" gives "05:09", "00:00:09"
     * gives "09".
     */
    fun formatTimeString(hms: String): String {
        // Only the hour, minute and second fields of the parsed value are read back through the
        // calendar.
        val date = StringUtils.parseDate(hms, "HH:mm:ss")
        val calendar = Calendar.getInstance()
        calendar.time = date
        var resultString = ""
        if (calendar[Calendar.HOUR_OF_DAY] != 0) {
            resultString =
                resultString + StringUtils.padTwoDigits(calendar[Calendar.HOUR_OF_DAY].toString()) + ":"
        }
        // Minutes are written whenever hours are, even when the minutes are zero, so "01:00:09"
        // stays "01:00:09".
        if (calendar[Calendar.HOUR_OF_DAY] != 0 || calendar[Calendar.MINUTE] != 0) {
            resultString =
                resultString + StringUtils.padTwoDigits(calendar[Calendar.MINUTE].toString()) + ":"
        }
        resultString =
            resultString + StringUtils.padTwoDigits(calendar[Calendar.SECOND].toString())
        // An all-zero input would yield just "00", so it is widened to "00:00".
        if (resultString == "00") {
            resultString = "00:00"
        }
        return resultString
    }

    /**
     * Delegates to the shared PriceFormatter instance; fetchYoutubeItem applies it to the raw
     * duration.
     */
    fun formatDuration(duration: String): String {
        return PriceFormatter.getInstance().formatDuration(duration)
    }

    fun uploadResource(url: String?) {

        shareabilityResult.value = Resource.loading()
        // A null url sends null params rather than skipping the request.
        val resourceParams = url?.let { buildResourceParams(it) }
        // globalUpload chooses the batch-independent endpoint; otherwise the batch code is used
        // and may be null when no batch is set.
        val request = if (globalUpload) dataManager.addBatchVideo(
            dataManager.userName,
            resourceParams
        ) else dataManager.createBatchResources(
            dataManager.userName,
            batch?.batchCode,
            resourceParams
        )

        // Success is published only when the first component of the response is non-null;
        // otherwise observers keep the loading state.
        disposables.add(request.subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ response ->

                response.component1()?.let { data ->
                    shareabilityResult.value = Resource.success(data.shareabilityData)
                }
            }, { throwable: Throwable ->
                val error = if (throwable is RetrofitException) throwable else null
                // The url is stored so showDialog can repeat the upload with the same link.
                val data = Bundle()
                data.putString(PARAM_URL, url)
                // Non-Retrofit failures skip handleError and publish an error with a null message.
                if (error != null) handleError(
                    error,
                    data,
                    API_ADD_RESOURCE
                )
                // The error is published on every failure, after handleError when that is called.
                shareabilityResult.value = Resource.createError(
                    Error(
                        error?.getErrorMessage()
                    )
                )
            })
        )
    }

    /**
     * Title, thumbnail and duration come from the last fetched youtubeItem, so fetchYoutubeItem
     * should have succeeded first; otherwise these properties are null.
     */
    fun buildResourceParams(url: String): JsonObject? {
        val item = JsonObject()
        item.addProperty("title", youtubeItem?.snippet?.title)
        item.addProperty("url", url)
        item.addProperty("thumbnailUrl", youtubeItem?.snippet?.thumbnails?.mediumVal?.url)
        // The key is taken from the url itself, not from youtubeItem, so it follows the link even
        // if a different video was looked up.
        item.addProperty("key", StringUtils.getYoutubeVideoId(url))
        item.addProperty("parentFolderId", parentFolderId)
        // A live broadcast is stored as the live type; everything else, including a missing
        // snippet, as hosted.
        val type: Int = if (youtubeItem?.snippet?.liveBroadcastContent == YoutubeItem.LIVE_VIDEO_OPTIONS.LIVE.value) {
            AppConstants.YoutubeType.YOUTUBE_LIVE.value
        } else {
            AppConstants.YoutubeType.YOUTUBE_HOSTED.value
        }
        item.addProperty("type", type)
        // This is the duration already reformatted by fetchYoutubeItem.
        item.addProperty("duration", youtubeItem?.contentDetails?.duration)

        val tagIds = getSelectedTagIds()
        // The tags key is omitted entirely when no tag is selected.
        if(tagIds.size() > 0){
            item.add("tags", tagIds)
        }

        return item
    }

    fun fetchTags() {
        tagsResult.value = Resource.loading()
        disposables.add(dataManager.getTags(
            dataManager.userName,
            AppConstants.YesNoFlag.YES.value,
            null,
            null
        ).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                // Replaces the tag list result; selection state on the existing tags property is
                // not touched here.
                tagsResult.value = Resource.success(it.tagsList.list)
            }, {
                val error = if (it is RetrofitException) it else null
                // Only Retrofit failures reach handleError, so only those can be repeated through
                // the API_GET_TAGS branch of showDialog.
                if (error != null) handleError(error, tag = API_GET_TAGS)
                tagsResult.value = Resource.createError(
                    Error(
                        error?.getErrorMessage()
                    )
                )
            })
        )
    }

    // Repeats the request identified by apiTag.
    override fun showDialog(data: Bundle?, apiTag: String?) {
        // Only upload and tag requests are repeated; the YouTube lookup tag is not handled here.
        if (apiTag == API_ADD_RESOURCE) {
            // An absent bundle or url repeats the upload with a null url, which sends null params.
            uploadResource(data?.getString(PARAM_URL))
        } else if (apiTag == API_GET_TAGS) {
            fetchTags()
        }
    }

    /**
     * API_ADD_RESOURCE and API_GET_TAGS are the tags passed to handleError and matched in
     * showDialog; PARAM_URL is the bundle key for the upload link.
     */
    companion object {
        const val API_YOUTUBE_TYPES = "API_YOUTUBE_TYPES"
        const val API_ADD_RESOURCE = "Add_Resource_API"
        const val API_GET_TAGS = "Get_Tags_API"
        const val PARAM_URL = "param_url"
    }

}
