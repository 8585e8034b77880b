/*
 * Produces an AttachmentListView typed over FolderDetailMvpView by passing a FolderDetailPresenter
 * to ActivityModule.bindFolderDetailPresenter. get() takes a presenter from the injected provider
 * and forwards it with the module to the static provideFolderDetailPresenter. The factory holds
 * only the module and provider, so each call reaches upstream again and instance sharing is
 * decided there.
 */
package app.di2;

import co.classplus.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailPresenter;
import app.folderdetail.AttachmentListView;
import app.folderdetail.FolderDetailMvpView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FolderDetailPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Supplies the concrete presenter; it is consulted on every get() and never stored.
     */
    public final Provider<FolderDetailPresenter<FolderDetailMvpView>> provider;

    public FolderDetailPresenterFactory(ActivityModule activityModule,
            Provider<FolderDetailPresenter<FolderDetailMvpView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static FolderDetailPresenterFactory create(ActivityModule activityModule,
            Provider<FolderDetailPresenter<FolderDetailMvpView>> provider) {
        return new FolderDetailPresenterFactory(activityModule, provider);
    }

    public static AttachmentListView<FolderDetailMvpView> provideFolderDetailPresenter(
            ActivityModule activityModule,
            FolderDetailPresenter<FolderDetailMvpView> presenter) {
        // A null from bindFolderDetailPresenter leads to a NullPointerException instead of a null
        // injection.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindFolderDetailPresenter(presenter));
    }

    @Override
    public AttachmentListView<FolderDetailMvpView> get() {
        return provideFolderDetailPresenter(this.module, this.provider.get());
    }
}
