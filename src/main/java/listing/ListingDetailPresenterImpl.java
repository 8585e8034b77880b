package listing;

import javax.inject.Inject;

/** Presenter that the DI graph builds for {@link ListingDetailMvpPresenter} (app.di2.ActivityModule). */
public class ListingDetailPresenterImpl<V> implements ListingDetailMvpPresenter<V> {
    @Inject
    public ListingDetailPresenterImpl() {
    }
}
