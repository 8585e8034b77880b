package co.classplus.app.ui.common.videostore.batchdetail;

import app.callatra.CheckoutView;
import app.callatra.CoursePurchaseView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class ContentActivity extends BaseActivity {
    @Inject
    public CheckoutView<CoursePurchaseView> presenter;
}
