package app.inject.recommend;

import app.mvp.MvpView;

/** Presenter contract of the screen, as the DI graph binds it (app.di2.ActivityModule). */
public interface CrashLogger<V extends RecommendView> extends MvpView<V> {
}
