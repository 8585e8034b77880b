package co.classplus.app.ui.common.utils;

import app.mvp.BaseView;
import app.mvp.MvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CommonOnlinePayActivity extends BaseActivity {
    /**
     * Dagger field injection needs this field to be non-private.
     */
    @Inject
    public MvpView<BaseView> presenter;
}
