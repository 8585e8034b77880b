package co.classplus.app.ui.common.qualatro;

import app.qualatro.CreditHistoryView;
import app.qualatro.QualaTroMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class QualaTroActivity extends BaseActivity {
    /**
     * Filled by injection under this name. Nothing shown here reads it.
     */
    @Inject
    public QualaTroMvpView<CreditHistoryView> markPerQuestion;
}
