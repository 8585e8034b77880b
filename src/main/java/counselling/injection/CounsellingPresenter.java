/*
 * Declares the presenter contract for counselling views: queries for loading and data state, plus
 * clearing subscriptions and release.
 */
package counselling.injection;

import app.mvp.MvpView;

public interface CounsellingPresenter<V extends CounsellingView> extends MvpView<V> {

    boolean isLoading();

    boolean isDataAvailable();

    void clearSubscriptions();

    void release();
}
