/*
 * Loads the caretakers from the data manager and pushes them to the attached
 * CaretakerSettingsView. Both public entry points share one private fetch, which requests
 * caretakers with the auth token on the io scheduler and delivers on the ui scheduler. The
 * subscription is kept in the injected CompositeDisposable. Only loadCaretakers raises the loading
 * indicator, but both outcomes hide it, and either callback does nothing once the view has
 * detached.
 */
package co.classplus.app.ui.tutor.feemanagement.settings.caretaker;

import app.data.DelegatingApiService;
import app.di.caretaker.CaretakerSettingsPresenter;
import app.di.caretaker.CaretakerSettingsView;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link CaretakerSettingsPresenter}. */
public class CaretakerSettingsPresenterImpl<V extends CaretakerSettingsView> extends BasePresenter<V> implements CaretakerSettingsPresenter<V> {

    @Inject
    public CaretakerSettingsPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** Fetches the caretakers of the fee settings and shows them. */
    @Override
    public void loadCaretakers() {
        // The spinner goes up before the request starts; fetchCaretakers takes it down on success
        // and on failure alike.
        getMvpView().showLoading();
        fetchCaretakers();
    }

    /** The same fetch for a pull-to-refresh, which shows its own indicator. */
    @Override
    public void refreshCaretakers() {
        // No showLoading here, yet the shared fetch still calls hideLoading when the request ends.
        fetchCaretakers();
    }

    private void fetchCaretakers() {
        // The auth token is read on every fetch, not once at construction, so each request carries
        // the token stored at that moment.
        getCompositeDisposable().add(getDataManager().getCaretakers(getDataManager().getAuthToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // A response can arrive after the screen has detached; such results are
                    // dropped rather than sent to a missing view.
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    getMvpView().showCaretakers(model);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideLoading();
                    // Only a RetrofitException reaches handleError as is; any other throwable is
                    // passed as null, and the tag names the call that failed.
                    handleError(throwable instanceof RetrofitException ? (RetrofitException) throwable : null,
                            null, "API_GET_CARETAKERS");
                }));
    }
}
