package co.classplus.app.ui.tutor.batchdetails.homework.lorreno;

import app.data.DelegatingApiService;
import app.lorreno.LorreNoListView;
import app.lorreno.LorreNoMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class LorreNoActivity extends BaseActivity {
    /**
     * These fields are filled by injection; the class holds nothing else.
     */
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public LorreNoMvpView<LorreNoListView> presenter;
}
