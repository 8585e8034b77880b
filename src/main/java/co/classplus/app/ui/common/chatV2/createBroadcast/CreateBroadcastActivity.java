package co.classplus.app.ui.common.chatV2.createBroadcast;

import app.broadcast.BroadcastContract;
import app.broadcast.BroadcastView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CreateBroadcastActivity extends BaseActivity {
    @Inject
    public BroadcastContract<BroadcastView> presenter;
}
