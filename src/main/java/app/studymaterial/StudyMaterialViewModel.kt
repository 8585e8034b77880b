/*
 * Loads two things for a study-material screen: the resource status for an optional key and
 * organisation, and the list of tags. Each fetch first posts a loading state, runs its request on
 * the io scheduler, and then posts either success or an error to its own LiveData. On failure, the
 * arguments go into a Bundle with a tag and are handed to the shared BaseDelegate. The
 * BaseDelegate is bound to this view model at construction, and showDialog reads that same bundle
 * and tag back to repeat the request.
 */
package app.studymaterial

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.BottomSheetView
import app.mvp.Resource
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.tabs.StudyMaterialTabModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import co.classplus.app.utils.AppConstants
import schedulers.SchedulerProvider
import javax.inject.Inject

class StudyMaterialViewModel @Inject constructor(private val dataManager: DelegatingApiService, private val compositeDisposable: io.reactivex.disposables.CompositeDisposable, private val schedulerProvider: SchedulerProvider, private val base: BaseDelegate) : ViewModel(), BottomSheetView {
    companion object {
        /**
         * These tag strings connect handleError to showDialog, so each value must match in both
         * places for a retry to find its request.
         */
        private const val API_RESOURCE_STATUS = "API_RESOURCE_STATUS"
        private const val PARAM_YOUTUBE_KEY = "PARAM_YOUTUBE_KEY"
        private const val PARAM_ORG_ID = "PARAM_ORG_ID"
        private const val GET_TAGS_API = "GET_TAGS_API"
    }

    var tags: ArrayList<NameId>? = null
    var selectedTab: StudyMaterialTabModel? = null
    var pendingTab: StudyMaterialTabModel? = null
    var currentTab: StudyMaterialTabModel? = null
    var initialLoad = true
    var selectedKey: String? = null

    fun onSessionKeyChanged(youtubeKey: String?) {

    }

    fun fetchResourceStatus(youtubeKey: String?, orgId: Int) {
        _resourceStatus.postValue(Resource.loading())

        // postValue is used even though the observer runs on the ui scheduler, so the state is
        // delivered through the main thread either way.
        val callApi = dataManager.getResourceStatus(dataManager.userName, youtubeKey, "free", orgId).
                subscribeOn(schedulerProvider.io()).
                observeOn(schedulerProvider.ui()).
                subscribe({ response ->
                    run {
                        // A null key leaves the response's own youtubeKey as is, and a non-null
                        // one overwrites it so observers know which key the status belongs to.
                        youtubeKey?.let {
                            response.youtubeKey = it
                        }
                        _resourceStatus.postValue(Resource.success(response))
                    }
                },
                        {
                            // The error state has no payload, so observers only learn that this
                            // fetch failed.
                            _resourceStatus.postValue(Resource.createError(null))

                            // Both arguments are saved so that showDialog can rebuild this exact
                            // call. A missing PARAM_ORG_ID would read back as 0 through
                            // Bundle.getInt.
                            val bundle = Bundle()
                            bundle.putString(PARAM_YOUTUBE_KEY, youtubeKey)
                            bundle.putInt(PARAM_ORG_ID, orgId)
                            handleError(
                                    it as? RetrofitException, bundle,
                                    API_RESOURCE_STATUS
                            )
                        })

        // Adding the subscription lets it be disposed together with the other requests held in
        // compositeDisposable.
        compositeDisposable.add(callApi)
    }

    private val _resourceStatus = MutableLiveData<Resource<ResourceStatusResponseModel>>()
    val resourceStatus: LiveData<Resource<ResourceStatusResponseModel>>
        get() = _resourceStatus

    fun fetchTags() {
        _tagsLiveData.postValue(Resource.loading())

        val callApi = dataManager.getTags(dataManager.userName, AppConstants.YesNoFlag.YES.value, null, null).
                subscribeOn(schedulerProvider.io()).
                observeOn(schedulerProvider.ui()).
                subscribe({ response ->
                    run {
                        // If the response or its tagsList is null, this still posts success, but
                        // with a null list.
                        _tagsLiveData.postValue(Resource.success(response?.tagsList?.list))
                    }
                },
                        {
                            _tagsLiveData.postValue(Resource.createError(null))

                            // The bundle is null because fetchTags takes no arguments to restore.
                            handleError(
                                    it as? RetrofitException, null,
                                    GET_TAGS_API
                            )
                        })

        compositeDisposable.add(callApi)
    }

    private val _tagsLiveData = MutableLiveData<Resource<ArrayList<NameId>?>>()
    val tagsLiveData: LiveData<Resource<ArrayList<NameId>?>>
        get() = _tagsLiveData

    /**
     * Kotlin runs initializers in declaration order, so both LiveData fields already exist when
     * base receives this view.
     */
    init {
        base.attachView(this)
    }

    // Re-runs the request named by the tag
    override fun showDialog(bundle: Bundle?, tag: String?) {
        when(tag) {
            GET_TAGS_API -> {
                fetchTags()
            }
            API_RESOURCE_STATUS -> {
                // With a null bundle, a resource-status retry does nothing, because its arguments
                // cannot be recovered.
                bundle?.let {
                    fetchResourceStatus(it.getString(PARAM_YOUTUBE_KEY), it.getInt(PARAM_ORG_ID))
                }
            }
        }
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }
}
