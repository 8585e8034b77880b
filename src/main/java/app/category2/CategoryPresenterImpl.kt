/*
 * Runs the category API calls for a CategoryView: fetching the categories under a parent and
 * creating a named subcategory. Each call shows progress, subscribes on the io scheduler, delivers
 * on the ui scheduler, and drops its result once the view detaches. A 406 shows the server's
 * message. Other failures go to handleError with a Bundle of the call's arguments and an API tag,
 * and showDialog reads that tag and Bundle to replay the same call.
 */
package app.category2

import android.os.Bundle
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.Gson
import javax.inject.Inject
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class CategoryPresenterImpl<V : CategoryView> @Inject constructor(
    apiService: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : BasePresenter<V>(apiService, schedulerProvider, compositeDisposable), CategoryPresenter<V> {

    override fun createSubCategory(parentId: Int, name: String) {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            dataManager.createSubcategory(dataManager.userName, buildSubCategoryParams(parentId, name))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ res ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideProgress()
                    getMvpView().showNameIds(res.data.list)
                }, { e ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideProgress()
                    val ex = e as? RetrofitException
                    // A failure that is not a RetrofitException makes ex null, so it also falls
                    // through to handleError.
                    if (ex?.code == 406) {
                        getMvpView().showError(ex.errorMessage)
                    } else {
                        // The bundle carries exactly what showDialog needs to call
                        // createSubCategory again.
                        val bundle = Bundle()
                        bundle.putInt(PARAM_CATEGORY_ID, parentId)
                        bundle.putString(PARAM_NAME, name)
                        handleError(ex, bundle, API_CREATE_SUB_CAT)
                    }
                })
        )
    }

    override fun getCategories(parentId: Int) {
        getMvpView().showProgress()
        getCompositeDisposable().add(
            dataManager.getCategoriesList(dataManager.userName, 1, toIdArrayString(parentId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ res ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideProgress()
                    getMvpView().showCategories(res.data?.categories)
                }, { e ->
                    if (!isViewAttached()) return@subscribe
                    getMvpView().hideProgress()

                    val ex = e as? RetrofitException
                    if (ex?.code == 406) {
                        getMvpView().showError(ex.errorMessage)
                    } else {
                        val bundle = Bundle()
                        bundle.putInt(PARAM_CATEGORY_ID, parentId)
                        handleError(ex, bundle, API_GET_CAT)
                    }
                })
        )
    }

    /**
     * For example, 5 gives "[5]" and -1 gives an empty string.
     */
    fun toIdArrayString(parentId: Int): String {
        return if (parentId != -1) {
            "[$parentId]"
        } else {
            ""
        }
    }

    /**
     * Replays the call named by apiTag with the arguments saved in bundle; a null bundle or an
     * unknown tag does nothing.
     */
    override fun showDialog(bundle: Bundle?, apiTag: String?) {
        bundle?.let {
            when (apiTag) {
                API_CREATE_SUB_CAT -> {
                    val categoryId = bundle.getInt(PARAM_CATEGORY_ID)
                    // getString with a default returns "" when the key is missing, so the !! does
                    // not throw.
                    val name = bundle.getString(PARAM_NAME, "")
                    createSubCategory(categoryId, name!!)
                }
                API_GET_CAT -> {
                    val categoryId = bundle.getInt(PARAM_CATEGORY_ID)
                    getCategories(categoryId)
                }
            }
        }
    }

    /**
     * For example, (3, "Algebra") gives {"parentId":3,"subcategoryList":["Algebra"]}, while (-1,
     * "Algebra") gives only {"parentId":-1} and the name is not sent.
     */
    fun buildSubCategoryParams(parentId: Int, name: String): JsonObject {
        val j = JsonObject()
        j.addProperty("parentId", parentId)

        if (parentId != -1) {
            // the new subcategory name is sent as a one-element JSON array
            val gson = Gson()
            val list = ArrayList<String>()
            list.add(name)
            val list2: java.lang.reflect.Type = CategoryNameListType().type
            j.add("subcategoryList", gson.toJsonTree(list, list2).asJsonArray)
        }

        return j
    }

    /**
     * A TypeToken subclass keeps the generic list type at runtime, so Gson serializes the list as
     * a string array.
     */
    class CategoryNameListType : TypeToken<ArrayList<String?>?>()

    companion object {
        const val PARAM_CATEGORY_ID: String = "PARAM_CATEGORY_ID"
        const val PARAM_NAME: String = "PARAM_NAME"
        const val API_CREATE_SUB_CAT: String = "API_CREATE_SUB_CAT"
        const val API_GET_CAT: String = "API_GET_CAT"
    }
}
