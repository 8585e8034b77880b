package co.classplus.app.ui.common.chat.chatwindow;

import app.mvp.BaseView;
import app.mvp.MvpView;

/** Presenter contract that the DI graph binds (app.di2.ActivityModule). */
public interface ChatWindowPresenterContract<V extends BaseView> extends MvpView<V> {
}
