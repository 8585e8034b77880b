/*
 * Builds the start-test request body from the test id, mode, time taken and attempt limit, shows
 * progress, and sends the body with the stored auth token on the io scheduler. The reply is
 * handled on the ui scheduler: progress is hidden and the response goes to the view. On failure
 * progress is hidden and the error goes to handleError under the API_START_TEST tag. The
 * subscription is added to the composite disposable held by the base presenter. showSnackbar
 * passes only the message on to the view.
 */
package co.classplus.app.ui.student.cms.taketest;

import app.data.DelegatingApiService;
import co.classplus.app.data.model.cms.test.SingleTest;
import co.classplus.app.ui.base.BasePresenter;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import taketest.injection.TestTakingPresenter;
import taketest.injection.TestTakingView;

/** Presenter of the test-taking screen, which the DI graph builds for {@link TestTakingPresenter}. */
public class TakeTestPresenter<V extends TestTakingView> extends BasePresenter<V> implements TestTakingPresenter<V> {
    @Inject
    public TakeTestPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** Starts the test on the server ({@code POST test/start}) and shows the test it answers with. */
    @Override
    public void startTest(String testId, SingleTest testDetails, String mode, long timeTaken, int attemptLimit) {
        // These property names are the fields the start request carries. timeTaken (long) and
        // attemptLimit (int) go in as JSON numbers.
        JsonObject body = new JsonObject();
        body.addProperty("testId", testId);
        body.addProperty("mode", mode);
        body.addProperty("timeTaken", timeTaken);
        body.addProperty("attemptLimit", attemptLimit);
        // Progress is shown only when a view is attached, but the request is sent either way.
        if (isViewAttached()) {
            getMvpView().showProgress();
        }
        // The auth token is read here, when the call is built, not when it is subscribed.
        getCompositeDisposable().add(getDataManager().startTest(getDataManager().getAuthToken(), body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view detached while the request ran, the result is dropped and
                    // progress is left as it was.
                    if (!isViewAttached()) return;
                    getMvpView().hideProgress4();
                    getMvpView().showTestDetails(response);
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().hideProgress4();
                    // A failure that is not a RetrofitException reaches handleError as null; the
                    // tag names this call.
                    handleError(throwable instanceof co.classplus.app.data.network.retrofit.RetrofitException
                            ? (co.classplus.app.data.network.retrofit.RetrofitException) throwable : null, null, "API_START_TEST");
                }));
    }

    @Override
    public void showSnackbar(String webNavigationSlug, String snackbarMessage) {
        if (isViewAttached()) {
            getMvpView().showMessage(snackbarMessage);
        }
    }
}
