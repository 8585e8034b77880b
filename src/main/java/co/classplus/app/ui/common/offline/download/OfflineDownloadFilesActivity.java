package co.classplus.app.ui.common.offline.download;

import app.offline.ui.OfflineDownloadPresenterContract;
import app.offline.ui.OfflineDownloadView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class OfflineDownloadFilesActivity extends BaseActivity {
    @Inject
    public OfflineDownloadPresenterContract<OfflineDownloadView> isPhotoMode2;
}
