package batch3

import app.mvp.MvpView as BaseMvpPresenter

/**
 * Adds nothing to BaseMvpPresenter.
 */
interface MvpPresenter<V> : BaseMvpPresenter<V> {
}
