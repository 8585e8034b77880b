package selection;

import app.mvp.BaseView;
import app.mvp.MvpView;

/** Presenter contract that the DI graph binds (app.di2.ActivityModule). */
public interface SelectionMvpPresenter<V extends BaseView> extends MvpView<V> {
}
