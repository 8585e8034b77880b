/*
 * Adapts BasePresenter to the batch settings view contract. The constructor passes the data
 * manager, scheduler provider and disposable bag to the base class. Each boolean query answers
 * false, and each setter or update returns without doing anything.
 */
package co.classplus.app.ui.tutor.batchdetails.settings;

import app.data.DelegatingApiService;
import app.di.batchsettings.BatchSettingsActionView;
import app.di.batchsettings.BatchSettingsView;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link BatchSettingsView}. */
public class BatchSettingsPresenter<V extends BatchSettingsActionView> extends BasePresenter<V> implements BatchSettingsView<V> {

    @Inject
    public BatchSettingsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        // The base class keeps these three collaborators for the presenter's calls.
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public boolean isViewAttached() {
        // Answers false whatever the base class holds, so a caller that checks it before touching
        // the view skips that work.
        return false;
    }

    @Override
    public boolean canEditSettings() {
        return false;
    }

    @Override
    public boolean isPermitted(int permissionId) {
        // False for any permission id, so a caller that gates an action on it treats every
        // permission as refused.
        return false;
    }

    @Override
    public void setBatchSize(int count, int limit) {}

    @Override
    public void showError(String message) {}

    @Override
    public void showMessage4(String message) {}

    @Override
    public void updatePermissions(String batchId, BatchCoownerSettings.PERMISSIONS permission, boolean isEnabled) {}

    @Override
    public void updateStudentCount(String batchCode, int count, int limit) {}
}
