package co.classplus.app.ui.tutor.feemanagement.zentelix.schemes;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ZenteLixSchemesActivity extends BaseActivity {
    @Inject
    public CompositeDisposable compositeDisposable;
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;
}
