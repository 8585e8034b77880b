/*
 * Declares the callbacks a batch settings screen receives: permission updates, archived batch
 * results with their list position, the batch name, an empty state and the loaded settings.
 */
package app.di.batchsettings;

import app.mvp.BaseView;

import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.data.model.batch.settings.BatchSettingsModel;
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse;

public interface BatchSettingsActionView extends BaseView {
    void setPermissions(BatchCoownerSettings.PERMISSIONS permissions);

    void showArchivedBatch(ArchiveBatchesResponse.ArchiveData data, int position);

    void showBatchName(String name);

    void showEmpty();

    void showSettings(BatchSettingsModel.BatchSettings data);

    void updatePermission(BatchCoownerSettings.PERMISSIONS permission);
}
