/*
 * Loads marketing posters in pages of 20, loads the poster filter tags and runs an export action
 * on a single poster. Each request runs on the io scheduler, is handled on the ui scheduler and is
 * kept in the injected CompositeDisposable. Results reach observers as Resource values in posters
 * and filterTags; the action result goes to a private LiveData. Dialogs, permission checks and
 * error handling are forwarded to the BaseDelegate, which has this object attached as its view
 * from construction.
 */
package grow

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.grow.common.MarketingFilterTag
import co.classplus.app.data.model.grow.common.PosterFilterTagsResponseModel
import co.classplus.app.data.model.grow.posters.PostersModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.rios.aeqhq.R
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import app.mvp.BottomSheetView
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import co.classplus.app.ui.base.BaseDelegate
import app.extensions.isGreaterThan
import com.google.gson.JsonObject
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

class PosterListViewModel @Inject constructor(
  val dataManager: DelegatingApiService,
  private val compositeDisposable: CompositeDisposable,
  private val schedulerProvider: SchedulerProvider,
  private val base: BaseDelegate
) : ViewModel(), BottomSheetView {

  /**
   * Offset of the next poster page. It moves up by 20 only after a full page.
   */
  private var offset = 0
  /**
   * Starts false, so hasMore() reports no further pages until resetPaging runs or a full page
   * arrives.
   */
  private var hasMore = false
  /**
   * Set when a poster fetch starts and cleared on either outcome. Nothing here blocks a second
   * fetch while it is set.
   */
  private var loading = false
  /**
   * Held for callers; nothing in this class reads it.
   */
  var selectedTag : MarketingFilterTag? = null

  private val postersLiveData = MutableLiveData<Resource<PostersModel>>()
  val posters : LiveData<Resource<PostersModel>>
    get() = postersLiveData


  private val filterTagsLiveData = MutableLiveData<Resource<PosterFilterTagsResponseModel>>()
  val filterTags : LiveData<Resource<PosterFilterTagsResponseModel>>
    get() = filterTagsLiveData


  /**
   * Receives the export action's outcome. No public getter for it exists in this class.
   */
  private val actionLiveData = MutableLiveData<Resource<BaseResponseModel>>()

  fun buildPosterIdRequest(posterId: Int) = JsonObject().apply {
    addProperty("posterId", posterId)
  }

  override fun showDialog(args: Bundle?, tag: String?) {
    base.showDialog(args, tag)
  }

  override fun handleError(exception: RetrofitException?, args: Bundle?, event: String?) {
    base.handleError(exception, args, event)
  }

  override fun isActive(): Boolean {
    return base.isActive()
  }

  override fun checkPermissionsArray(vararg permissions: String?): Array<PermissionEnum> {
    return base.checkPermissionsArray(*permissions)
  }

  init {
    base.attachView(this)
  }

  fun hasMore() : Boolean{
    return hasMore
  }

  fun isLoading() : Boolean{
    return loading
  }

  fun resetPaging(){
    offset = 0
    hasMore = true
  }

  /**
   * Sends the poster id as {"posterId": id} to exportCaptureTemplate with the user token. A
   * failure is also passed to handleError with no event name.
   */
  fun performPosterAction(posterId: Int) {
    compositeDisposable.add(
      dataManager.exportCaptureTemplate(
        dataManager.userName,
        buildPosterIdRequest(posterId)
      )
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(
          { response ->
            handleActionSuccess(response)
          },
          { error ->
            handleActionError(error)
          }
        )
    )
  }

  /**
   * Publishes loading first, then success, or an error if the call fails or returns no tags.
   */
  fun fetchFilterTags(){
    filterTagsLiveData.value = Resource.loading()
    compositeDisposable.add(
      dataManager.getPosterFilterTags(dataManager.userName)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(
          { response ->
            run{
              handleFilterTagsSuccess(response)
            }
          },
          { error ->
            run{
              handleFilterTagsError(error)
            }
          }
        )
    )
  }

  /**
   * When toClear is true, the offset goes back to 0 before being read into the request, so a
   * cleared fetch always gets the first page. The limit 20 here must match the 20 in
   * handlePostersSuccess.
   */
  fun fetchPosters(postersType: Int, toClear: Boolean) {
    loading = true
    if(toClear){
      resetPaging()
    }
    postersLiveData.value = Resource.loading()
    compositeDisposable.add(
      dataManager.getMarketingCollateral(
        dataManager.userName,
        postersType,
        20,
        offset
      )
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe(
          { response ->
            run {
              handlePostersSuccess(toClear, response)
            }
          },
          { error ->
            run {
              handlePostersError(error)
            }
          }
        )

    )
  }

  private fun handleActionSuccess(it: BaseResponseModel?) {
    actionLiveData.value = Resource.success(it)
  }

  private fun handleActionError(error: Throwable?) {
    actionLiveData.value = Resource.createError(
      errorWrapper = RetrofitErrorWrapper(error as? RetrofitException)
    )
    handleError(error as? RetrofitException, null, null)
  }

  private fun handleFilterTagsSuccess(it: PosterFilterTagsResponseModel?) {
    // A null response, a null tag list or an empty tag list all count as failure.
    if(it?.marketingFilterTags?.size.isGreaterThan(0)){
      filterTagsLiveData.value = Resource.success(it)
    }else{
      filterTagsLiveData.value = Resource.createException(errorWrapper = Exception("Error Occurred"))
    }
  }

  private fun handleFilterTagsError(error: Throwable?) {
    filterTagsLiveData.value = Resource.createError(RetrofitErrorWrapper(error as? RetrofitException))
    handleError(error as? RetrofitException, null, "API_POSTER_FILTER_TAGS")
  }

  private fun handlePostersSuccess(toClear: Boolean, it: PostersModel?) {
    // The toClear flag rides on the model itself, since the LiveData carries only the model.
    it?.setToClear(toClear)
    if(it != null ) {
      postersLiveData.value = Resource.success(data = it)
    }
    else {
      postersLiveData.value = Resource.createError(
        errorWrapper = Error(
          ClassplusApplication.context.getString(
            R.string.error_occured
          )
        )
      )
    }
    // With a page of 20 at offset 40, the offset moves to 60 and hasMore stays true. With 13
    // posters, or a null response counted as 0, hasMore becomes false and the offset stays put.
    if(20.isGreaterThan(it?.data?.size ?: 0)){
      hasMore = false
    }else{
      hasMore = true
      offset += 20
    }
    loading = false
  }

  /**
   * The offset is left unchanged, so retrying with toClear false asks for the same page again. The
   * event name tags the failure for the delegate.
   */
  private fun handlePostersError(error: Throwable?) {
    handleError(error as? RetrofitException, null, "API_POSTER_LIST")
    loading = false
    postersLiveData.value = Resource.createError(errorWrapper = RetrofitErrorWrapper(error as? RetrofitException))
  }

}
