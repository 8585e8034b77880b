package co.classplus.app.ui.common.liveClasses;

import app.folder.selection.LiveClassCreateView;
import app.folder.selection.LiveSessionView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AgoraLiveClassesActivity extends BaseActivity {
    @Inject
    public LiveClassCreateView<LiveSessionView> presenter;
}
