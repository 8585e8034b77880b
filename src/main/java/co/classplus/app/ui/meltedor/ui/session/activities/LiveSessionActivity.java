package co.classplus.app.ui.meltedor.ui.session.activities;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Screen that the DI graph injects (AppComponent.inject). */
public class LiveSessionActivity extends BaseActivity {
    @Inject
    public CompositeDisposable eventBus;
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;
}
