/*
 * Activity that receives the delegating data service, the scheduler provider and a disposable
 * container by injection rather than through a presenter. It declares no code that uses them.
 */
package co.classplus.app.ui.student.peerchallenge;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PeerChallengeWebViewActivity extends BaseActivity {
    @Inject
    public CompositeDisposable compositeDisposable;
    @Inject
    public DelegatingApiService apiService;
    @Inject
    public SchedulerProvider schedulerProvider;
}
