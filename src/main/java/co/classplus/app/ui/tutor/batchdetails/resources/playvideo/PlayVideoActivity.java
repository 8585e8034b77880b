package co.classplus.app.ui.tutor.batchdetails.resources.playvideo;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PlayVideoActivity extends BaseActivity {
    @Inject
    public DelegatingApiService apiService;
}
