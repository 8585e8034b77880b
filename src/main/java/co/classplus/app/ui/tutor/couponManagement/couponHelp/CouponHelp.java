package co.classplus.app.ui.tutor.couponManagement.couponHelp;

import app.inject.couponHelp.ListPresenter;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CouponHelp extends BaseActivity {
    /**
     * Dagger member injection needs this field to be non-private.
     */
    @Inject
    public ListPresenter<Object> presenter;
}
