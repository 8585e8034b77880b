/*
 * Holds the injected CreditInfoPresenter in a public field; this class itself sets no layout and
 * does nothing with it.
 */
package co.classplus.app.ui.common.credits.info;

import app.creditinfo.di.CreditInfoMvpView;
import app.creditinfo.di.CreditInfoPresenter;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreditInfoActivity extends BaseActivity {
    @Inject
    public CreditInfoPresenter<CreditInfoMvpView> presenter;
}
