package co.classplus.app.ui.common.aboutus;

import app.di.aboutus.CardPresenterContract;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CommonRefreshWebViewActivity extends BaseActivity {
    /**
     * Field injection needs this field public and non-final; the graph fills it on inject.
     */
    @Inject
    public CardPresenterContract<Object> androidInjector;
}
