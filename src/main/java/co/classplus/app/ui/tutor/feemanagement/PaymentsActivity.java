package co.classplus.app.ui.tutor.feemanagement;

import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;
import ui.payment.batchfilter.PaymentsPresenter;
import ui.payment.batchfilter.TutorsMvpView;

/** Screen that the DI graph injects (AppComponent.inject). */
public class PaymentsActivity extends BaseActivity {
    @Inject
    public PaymentsPresenter<TutorsMvpView> presenter;
}
