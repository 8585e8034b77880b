package feestructures;

import app.mvp.BaseView;
import app.mvp.MvpView;

/** Presenter contract that the DI graph binds (app.di2.ActivityModule). */
public interface FeeStructuresMvpPresenter<V extends BaseView> extends MvpView<V> {
}
