package co.classplus.app.ui.common.dynamicscreen;

import app.presenter.subscriber.SubscriberMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class DynamicScreenActivity extends BaseActivity {
    /**
     * Dagger fills this field when the screen is injected, so it must stay public.
     */
    @Inject
    public SubscriberMvpView<Object> presenter;
}
