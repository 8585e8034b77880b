/*
 * Marker interface for presenters that adds nothing beyond MvpView's type parameter V.
 */
package basepresenter;

import app.mvp.MvpView;

public interface BasePresenterContract<V> extends MvpView<V> {
}
