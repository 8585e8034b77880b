/*
 * Declares what a create-test screen must show: batch settings, a list of NameId entries, a
 * message with a position and an option total, and a share sheet for a test.
 */
package app.di.createtest;

import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.batch.settings.BatchSettingsModel;
import co.classplus.app.ui.common.appSharing.data.AppSharingData;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface CreateTestBaseView extends BaseView {

    void showBatchSettings(BatchSettingsModel.BatchSettings batchSettings);

    void showNames(ArrayList<NameId> folderList);

    void showMessage(String msg, int position, int optionsTotal);

    void showShareSheet(TestBaseModel testModel, AppSharingData appSharingData);
}
