/*
 * Marker interface extending MvpView<V>; it declares no methods of its own.
 */
package app.presenter.quiz;

import app.mvp.MvpView;

public interface QuesPresenter<V> extends MvpView<V> {
}
