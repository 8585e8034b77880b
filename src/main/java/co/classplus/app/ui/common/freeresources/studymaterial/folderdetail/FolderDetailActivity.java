/*
 * Declares the folder-detail presenter as an injected field with FolderDetailMvpView as its view
 * type; the DI graph fills it.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.folderdetail;

import app.folderdetail.AttachmentListView;
import app.folderdetail.FolderDetailMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class FolderDetailActivity extends BaseActivity {
    @Inject
    public AttachmentListView<FolderDetailMvpView> presenter;
}
