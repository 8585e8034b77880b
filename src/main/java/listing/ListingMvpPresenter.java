package listing;

/** Presenter contract that the DI graph binds (app.di2.ActivityModule). */
public interface ListingMvpPresenter<V> {
}
