package app.di.assigntest;

import app.mvp.MvpView;

/** Presenter contract of the screen, as the DI graph binds it (app.di2.ActivityModule). */
public interface AssignTestPresenter<V extends AssignTestView> extends MvpView<V> {
}
