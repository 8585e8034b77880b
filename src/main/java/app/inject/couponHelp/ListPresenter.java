package app.inject.couponHelp;

/** Presenter contract of the screen, as the DI graph binds it (app.di2.ActivityModule). */
public interface ListPresenter<V> {
}
