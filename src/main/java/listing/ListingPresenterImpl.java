package listing;

import javax.inject.Inject;

/** Presenter that the DI graph builds for {@link ListingMvpPresenter} (app.di2.ActivityModule). */
public class ListingPresenterImpl<V> implements ListingMvpPresenter<V> {
    @Inject
    public ListingPresenterImpl() {
    }
}
