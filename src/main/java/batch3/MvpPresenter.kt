package batch3

import mvp.BaseMvpPresenter

/**
 * Adds nothing to BaseMvpPresenter.
 */
interface MvpPresenter<V> : BaseMvpPresenter<V> {
}
