package co.classplus.app.ui.common.zoom;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ZoomWebViewActivity extends BaseActivity {
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;
    @Inject
    public CompositeDisposable appExecutors;
}
