package co.classplus.app.ui.common.freeresources.studymaterial.folderdetail;

import app.data.DelegatingApiService;
import app.folderdetail.AttachmentListView;
import app.folderdetail.FolderDetailMvpView;
import app.mvp.LegacyMvpView;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link AttachmentListView}. */
public class FolderDetailPresenter<V extends FolderDetailMvpView> extends BasePresenter<V> implements AttachmentListView<V> {

    @Inject
    public FolderDetailPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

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
    public String getLocalizedString(String value) {
        return value;
    }

    @Override
    public void showStatus(String message) {
        if (isViewAttached()) {
            getMvpView().showMessage(message);
        }
    }

    @Override
    public String resolveUrl(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public String getToken() {
        return getDataManager().getAuthToken();
    }

    @Override
    public String getPreference(String key) {
        return null;
    }

    @Override
    public int getIntPreference(String key) {
        return 0;
    }
}
