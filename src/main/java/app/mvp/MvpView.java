/*
 * Attaches a view of type V, sets up views and exposes the DelegatingApiService.
 */
package app.mvp;

import app.data.DelegatingApiService;

public interface MvpView<V> extends MvpContract {

    void attachView(V mvpView);

    void initViews();

    DelegatingApiService getDataManager();
}
