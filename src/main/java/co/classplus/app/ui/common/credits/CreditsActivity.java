/*
 * Holds the injected CreditsMvpView presenter in a public field; this class sets no layout and
 * calls nothing on it.
 */
package co.classplus.app.ui.common.credits;

import app.credits.CreditHistoryView;
import app.credits.CreditsMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreditsActivity extends BaseActivity {
    @Inject
    public CreditsMvpView<CreditHistoryView> markPerQuestion;
}
