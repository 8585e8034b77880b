/*
 * Talks to the category endpoints on behalf of a CategoryView. fetchCategories turns the given
 * parents into an id list and loads their categories. submitCategories keeps only leaf categories
 * and posts their ids as JSON built by buildCategoryRequest. Both run the request on the io
 * scheduler and deliver on the ui scheduler. Both call showEmptyState before the request and
 * refreshData after it, and add the subscription to compositeDisposable.
 */
package app.di.categories

import app.data.DelegatingApiService
import co.classplus.app.data.model.chatV2.Category
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.utils.AppConstants
import schedulers.SchedulerProvider
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class CategoryPresenterImpl<V : CategoryView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CategoryPresenter<V> {

    /**
     * Ids are sent as the list's toString, e.g. parents with ids 3 and 7 give "[3, 7]" and no
     * parents give "[]"; order follows HashSet iteration.
     */
    override fun fetchCategories(selectedCategory: HashSet<Category>) {
        mvpView.showEmptyState()
        val categories: ArrayList<Int> = if (selectedCategory.isNotEmpty()) ArrayList(0) else ArrayList()

        if (selectedCategory.isNotEmpty()) {
            selectedCategory.forEach {
                categories.add(it.id)
            }
        }

        compositeDisposable.add(
            dataManager.getOrgCategories(dataManager.getUserName(), categories.toString())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    mvpView.refreshData()
                    mvpView.showCategories(response.categoryResponse)
                }, {
                    // On failure only refreshData runs; no categories or message reach the view.
                    mvpView.refreshData()
                })
        )
    }

    override fun submitCategories(selectedItems: HashSet<Category>) {
        mvpView.showEmptyState()
        // Only categories without subcategories are submitted
        val selectedLeafItems = selectedItems.filterNot { item ->
            item.hasSubCategory == AppConstants.YesNoFlag.YES.value
        }.toHashSet()
        compositeDisposable.add(
            dataManager.mapOrgCategory(
                dataManager.getUserName(),
                buildCategoryRequest(selectedLeafItems)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    mvpView.refreshData()
                    // The deeplink is null when the response has no categoryResponse.
                    mvpView.showPostResult(
                        response.message,
                        response.categoryResponse?.deeplink
                    )

                }, {
                    mvpView.refreshData()
                })
        )
    }

    /**
     * Produces {"categoryIds": [...]}, e.g. ids 3 and 7 give {"categoryIds":[3,7]}; an empty set
     * gives an empty array.
     */
    fun buildCategoryRequest(selectedItems: HashSet<Category>): JsonObject {
        val categoryIds = JsonArray()
        selectedItems.forEach { item -> categoryIds.add(item.id) }
        val request = JsonObject()
        request.add("categoryIds", categoryIds)
        return request
    }

}
