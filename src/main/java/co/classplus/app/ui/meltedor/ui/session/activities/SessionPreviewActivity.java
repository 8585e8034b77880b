package co.classplus.app.ui.meltedor.ui.session.activities;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SessionPreviewActivity extends BaseActivity {
    @Inject
    public DelegatingApiService dataManager;
}
