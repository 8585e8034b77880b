/*
 * Loads a category list and submits a category selection through the injected api service,
 * publishing each request's loading, success and error states as Resource values on two LiveData
 * streams. fetchCategories drives categories and also stores charLimit from the response, while
 * addCategory builds its body with buildAddCategoryRequest and drives message with the server's
 * reply text. Both requests subscribe on the io scheduler, deliver results on the ui scheduler and
 * are held in the shared CompositeDisposable. Each error is posted as an error Resource and also
 * forwarded to the BaseDelegate through handleError.
 */
package app.category

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.extensions.isNonEmptyString
import app.extensions.isGreaterThan
import app.mvp.MvpViewContract
import app.mvp.Resource
import app.mvp.RetrofitErrorWrapper
import schedulers.SchedulerProvider
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryDataModel
import co.classplus.app.data.model.dynamiccards.courseIn.CategoryItem
import co.classplus.app.data.model.dynamiccards.courseIn.SubCategoryModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BaseDelegate
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CategoryViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    val compositeDisposable: CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val base: BaseDelegate
) : ViewModel(), MvpViewContract {

    val message: MutableLiveData<Resource<String?>> = MutableLiveData<Resource<String?>>()
    val categories: MutableLiveData<Resource<ArrayList<CategoryItem>?>> = MutableLiveData<Resource<ArrayList<CategoryItem>?>>()

    /**
     * Stays -1 until a successful fetch with non-null data replaces it; errors and later fetches
     * with null data leave the last value in place.
     */
    var charLimit: Int = -1

    private fun onAddCategorySuccess(model: BaseResponseModel) {
        message.postValue(Resource.success(model.message))
    }

    /**
     * A throwable that is not a RetrofitException becomes null through the safe cast, so both the
     * wrapper and handleError receive null instead of the original error.
     */
    private fun onAddCategoryError(e: Throwable) {
        message.postValue(
            Resource.Companion.createError(
                RetrofitErrorWrapper(e as? RetrofitException)
            )
        )
        handleError(e as? RetrofitException, null)
    }

    /**
     * When the response has null data nothing is posted, so observers keep the loading state that
     * fetchCategories posted.
     */
    private fun onCategoriesSuccess(model: CategoryDataModel) {
        val categoryData = model.data
        if (categoryData != null) {
            charLimit = categoryData.charLimit
            this.categories.postValue(Resource.success(categoryData.categoryList))
        }
    }

    private fun onCategoriesError(e: Throwable) {
        categories.postValue(
            Resource.Companion.createError(
                RetrofitErrorWrapper(e as? RetrofitException)
            )
        )
        handleError(e as? RetrofitException, null)
    }

    /**
     * Loading is posted before the body is built, so an exception thrown while building it leaves
     * message in the loading state. The request target comes from deeplinkModel.paramTwo; a null
     * deeplinkModel sends a null target and a body holding only categoryId.
     */
    fun addCategory(deeplinkModel: DeeplinkModel?, categoryId: Int?, subCategoryList: ArrayList<CategoryItem>?) {
        message.postValue(Resource.Companion.loading())
        compositeDisposable.add(
            dataManager.putUrlRequest(
                dataManager.userName,
                deeplinkModel?.paramTwo, buildAddCategoryRequest(deeplinkModel, categoryId, subCategoryList)
            ).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { model -> onAddCategorySuccess(model) },
                { e -> onAddCategoryError(e) }
            )
        )
    }

    /**
     * categoryId is always written, and Gson stores a null Int as JSON null. Example: paramThree
     * parsing to addCategory true and addSubCategory false, plus two items with ids 5 and 6 under
     * parent 1, gives {categoryId, addCategory:true, addSubCategory:false,
     * subCategoryList:[{id:5,parentId:1,isSelected},{id:6,parentId:1,isSelected}]}.
     */
    fun buildAddCategoryRequest(deeplinkModel: DeeplinkModel?, categoryId: Int?, subCategoryList: ArrayList<CategoryItem>?): JsonObject {
        val json: JsonObject = JsonObject()
        json.addProperty("categoryId", categoryId)

        // paramThree is parsed as JSON with a fresh Gson instance; malformed JSON makes fromJson
        // throw out of this method and out of addCategory.
        deeplinkModel?.let { deeplinkModel ->
            deeplinkModel.paramThree?.let { paramThree ->
                val subCategoryModel: SubCategoryModel =
                    Gson().fromJson(
                        paramThree,
                        SubCategoryModel::class.java
                    )
                json.addProperty("addCategory", subCategoryModel.addCategory)
                json.addProperty("addSubCategory", subCategoryModel.addSubCategory)
                if (subCategoryModel.editScreenName.isNonEmptyString()) {
                    json.addProperty("editScreenName", subCategoryModel.editScreenName)
                }
            }
        }
        val jsonArray: JsonArray = JsonArray()
        subCategoryList?.let { subCategoryList ->
            for (item in subCategoryList) {
                // This json shadows the request body; each item gets its own object, so the outer
                // body is not touched inside the loop.
                val json: JsonObject = JsonObject()
                json.addProperty("id", item.id)
                json.addProperty("parentId", item.parentId)
                json.addProperty("isSelected", item.isSelected)
                jsonArray.add(json)
            }
        }
        // A null or empty list omits the subCategoryList key entirely instead of sending an empty
        // array.
        if (jsonArray.size().isGreaterThan(0)) {
            json.add("subCategoryList", jsonArray)
        }
        return json
    }

    /**
     * deeplinkModel.paramOne supplies the request argument, and a null deeplinkModel passes null.
     */
    fun fetchCategories(deeplinkModel: DeeplinkModel?) {
        categories.postValue(Resource.Companion.loading())
        compositeDisposable.add(
            dataManager.getCategoryData(dataManager.userName, deeplinkModel?.paramOne)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { model -> onCategoriesSuccess(model) },
                    { e -> onCategoriesError(e) }
                )
        )
    }

    /**
     * Both getters expose the streams as read-only LiveData, although the backing fields are
     * public too.
     */
    fun getMessageLiveData(): LiveData<Resource<String?>> = message

    fun getCategoriesLiveData(): LiveData<Resource<ArrayList<CategoryItem>?>> = categories

    /**
     * Both MvpViewContract callbacks pass straight through to the injected BaseDelegate.
     */
    override fun handleError(retrofitException: RetrofitException?, data: Bundle?, params: String?) {
        base.handleError(retrofitException, data, params)
    }

    override fun showDialog(data: Bundle?, from: String?) {
        base.showDialog(data, from)
    }
}
