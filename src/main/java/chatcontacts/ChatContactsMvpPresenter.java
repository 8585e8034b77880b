/*
 * Presenter contract whose only added operation is handleRefresh, for views extending BaseView.
 */
package chatcontacts;

import app.mvp.BaseView;
import app.mvp.MvpView;

public interface ChatContactsMvpPresenter<V extends BaseView> extends MvpView<V> {

    void handleRefresh();

}
