/*
 * Sends a profile section's edited items to the server and asks the server to verify an email
 * address, reporting results to the attached view. Each request first calls showEmptyState on the
 * view, runs on the io scheduler, delivers on the ui scheduler, and calls refreshData on both its
 * success and failure paths. buildStudentDetails turns the item list into the JSON body that
 * saveSections sends. Subscriptions are added to the shared CompositeDisposable.
 */
package app.editprofile.ui

import android.os.Bundle
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import schedulers.SchedulerProvider
import app.util.DateTimeUtils
import co.classplus.app.data.model.editProfile.VerifyEmailResponseModel
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InfoSectionPresenterImpl<V : InfoFieldListener> @Inject constructor(dataManager: DelegatingApiService,
                                                                          schedulerProvider: SchedulerProvider,
                                                                          compositeDisposable: CompositeDisposable) :
  BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), InfoSectionPresenter<V> {
  /**
   * position is passed to updateProfileDetails and, on failure, goes into the error bundle as
   * PARAM_USER_ID.
   */
  override fun saveSections(position: Int, subSections: ArrayList<InfoItemModel>) {
    view.showEmptyState()
    compositeDisposable.add(dataManager.updateProfileDetails(dataManager.userName, position, buildStudentDetails(subSections))
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.ui())
      .subscribe({
            // A result arriving after the view detached is dropped; otherwise onSaveResponse runs
            // before refreshData.
            if (!isViewAttached) return@subscribe
            view.onSaveResponse(it)
            view.refreshData()
          }) {
          if (!isViewAttached) return@subscribe
          view.refreshData()
          // Errors other than RetrofitException only refresh the view and are not reported.
          if (it is RetrofitException) {
            when {
              it.code == 406 -> {
                // 406 responses are not reported
              }
              else -> {
                val bundle = Bundle()
                bundle.putInt("PARAM_USER_ID", position)
                handleError(it, bundle, "API_UPDATE_FIELDS")
              }
            }
          }
    })
  }

  override fun verifyEmail(email:String) {
    view.showEmptyState()
    compositeDisposable.add(dataManager.verifyEmail(dataManager.userName, email)
    .subscribeOn(schedulerProvider.io())
    .observeOn(schedulerProvider.ui())
    .subscribe(
      {
        onVerifyEmailSuccess(email, it)
      },
      {
        onVerifyEmailError(it)
      }
    ))
  }

  /**
   * Only RetrofitException failures reach handleError, with no bundle and no tag.
   */
  private fun onVerifyEmailError(e: Throwable?) {
    view.refreshData()
    if (e is RetrofitException)
    handleError(e,null,null)
  }

  private fun onVerifyEmailSuccess(email:String,it: VerifyEmailResponseModel?){
    view.refreshData()
    view.onEmailVerified(email, it!!)
  }


  /**
   * Keeps only items whose isValueEditable() is 1 and returns {"studentDetails":[...]} with one
   * object per kept item. For three items where one is not editable, the array holds two objects;
   * an empty list gives an empty array.
   */
  fun buildStudentDetails(list:ArrayList<InfoItemModel>,): JsonObject {
    val jsonObject = JsonObject()
    val jsonArray = JsonArray()
    for (item in list.filter{it.isValueEditable() == 1}) {
      val item = with(item) {
        JsonObject().apply {
          addProperty("orgId", getOrgId())
          addProperty("sectionId", getSectionId())
          addProperty("subSectionId", getSubSectionId())
          addProperty("isActive", isActive())
          // Date values are converted from DateTimeUtils.dateFormat to dd/MM/yyyy. Other types are
          // sent as stored.
          if (getType() == AppConstants.FieldType.DATE.getValue())
            addProperty("value", DateTimeUtils.convertDateFormat(getValue(), DateTimeUtils.dateFormat, "dd/MM/yyyy"))
          else
            addProperty("value", getValue())
          addProperty("key", getKey())
          // paymentMethodKey is left out of the object when it is empty.
          if (getPaymentMethodKey().isNonEmptyString())
            addProperty("paymentMethodKey", getPaymentMethodKey())
        }
      }
      jsonArray.add(item)
    }
    jsonObject.add("studentDetails", jsonArray)
    return jsonObject
  }
  companion object{

  }
}
