package batch3

import app.mvp.MvpView

/**
 * Adds nothing to MvpView.
 */
interface MvpPresenter<V> : MvpView<V> {
}
