/*
 * Loads category details for an id and hands them to the attached view. fetchCategories shows the
 * empty state, runs the request on the io scheduler and delivers success or failure on the ui
 * scheduler. Both paths call refreshData first and do nothing once the view has detached. A
 * failure with code 406 is dropped; other failures go to handleError with the id stored in a
 * bundle under the tag "API_GET_CAT", and showDialog with that tag runs the fetch again for the
 * stored id.
 */
package app.videostore.category

import android.os.Bundle
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import co.classplus.app.data.model.videostore.categories.GetCategoryResponseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import javax.inject.Inject

class CategoryPresenterImpl<V: CategoryView> @Inject constructor(
    dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CategoryPresenter<V> {

    private fun onCategoriesLoaded(presenter: BasePresenter<V>?, categoryResponse: GetCategoryResponseModel) {
        presenter?.run {
            if (!isViewAttached) return@run
            mvpView.refreshData()
            mvpView.showCategories(categoryResponse.categoryList)
        }
    }

    override fun fetchCategories(categoryId: Int) {
        if (!isViewAttached) {
            return
        }
        mvpView.showEmptyState()
        val presenter = this@CategoryPresenterImpl
        // The subscription is added to compositeDisposable.
        compositeDisposable.add(
            dataManager.getCategoryDetail(dataManager.getUserName(), categoryId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { data -> onCategoriesLoaded(presenter, data) },
                    { throwable -> onCategoriesError(presenter, categoryId, throwable) }
                )
        )
    }

    private fun onCategoriesError(
        presenter: BasePresenter<V>?,
        categoryId: Int,
        throwable: Throwable
    ) {
        presenter?.run {
            if (!isViewAttached) return@run
            mvpView.refreshData()
            // Errors that are not a RetrofitException become null here and still go to
            // handleError.
            val retrofitException = throwable as? RetrofitException
            // 406 means no category was found; nothing to report
            if (retrofitException?.code == 406) {
                return@run
            }
            val bundle = Bundle()
            bundle.putInt("PARAM_TAG_CAT_ID", categoryId)
            handleError(retrofitException, bundle, "API_GET_CAT")
        }
    }

    override fun showDialog(bundle: Bundle?, tag: String?) {
        when (tag) {
            "API_GET_CAT" -> {
                if (bundle != null) {
                    // getInt gives 0 if the bundle lacks the key.
                    fetchCategories(bundle.getInt("PARAM_TAG_CAT_ID"))
                }
            }
        }
    }
}
