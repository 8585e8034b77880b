/*
 * Declares what a batch settings presenter offers its attached view: permission checks, batch size
 * and student count updates, messages, and permission changes for a batch id.
 */
package app.di.batchsettings;

import app.mvp.MvpView;

import co.classplus.app.data.model.batch.list.BatchCoownerSettings;

public interface BatchSettingsView<V extends BatchSettingsActionView> extends MvpView<V> {
    @Override
    boolean isViewAttached();

    boolean canEditSettings();

    boolean isPermitted(int permissionId);

    void setBatchSize(int count, int limit);

    void showError(String message);

    void showMessage4(String message);

    void updatePermissions(String batchId, BatchCoownerSettings.PERMISSIONS permission, boolean isEnabled);

    void updateStudentCount(String batchCode, int count, int limit);
}
