/*
 * A folder-detail presenter built on LegacyBasePresenter. Its item and attachment callbacks do
 * nothing, and showStatus is the one method that reaches the view. The constructor only forwards
 * the data manager, schedulers and disposables.
 */
package co.classplus.app.ui.common.freeresources.studymaterial.folderdetail;

import app.data.DelegatingApiService;
import app.folderdetail.AttachmentListView;
import app.folderdetail.FolderDetailMvpView;
import app.mvp.LegacyMvpView;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.LegacyBasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link AttachmentListView}. */
public class FolderDetailPresenter<V extends FolderDetailMvpView> extends LegacyBasePresenter<V> implements AttachmentListView<V> {

    @Inject
    public FolderDetailPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * These item-level calls have no effect, so rows are not hidden, shown, previewed or counted
     * from here.
     */
    @Override
    public void hideItem(int position) {}

    @Override
    public void showAttachmentOptions(int position, Attachment attachment) {}

    @Override
    public void showAttachmentPreview(int position, Attachment attachment) {}

    @Override
    public void showItem(int position) {}

    @Override
    public void updateItemCount(int count) {}

    @Override
    public void showStatus(String message) {
        // When no view is attached, the message is dropped instead of being shown.
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }
}
