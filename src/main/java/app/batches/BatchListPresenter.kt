package app.batches

import app.mvp.MvpView

/*
    BatchListPresenter contract for the batch list screen
*/
interface BatchListPresenter<V : BatchListView> : MvpView<V>
