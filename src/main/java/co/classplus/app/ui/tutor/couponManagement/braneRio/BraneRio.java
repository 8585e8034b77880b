package co.classplus.app.ui.tutor.couponManagement.braneRio;

import branerio.injection.CouponPresenter;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class BraneRio extends BaseActivity {
    /**
     * Dagger member injection needs this field to be non-private.
     */
    @Inject
    public CouponPresenter<Object> presenter;
}
