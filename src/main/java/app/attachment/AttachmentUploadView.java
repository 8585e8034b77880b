/*
 * Defines the jobs the attachment upload service can hand to its presenter, each identified by a
 * notification id, a JSON body, a broadcast tag and a title, plus the hook that attaches the
 * service before any job runs.
 */
package app.attachment;

import co.classplus.app.ui.common.attachment.AttachmentUploadService;

import app.mvp.BaseView;
import app.mvp.MvpView;
import com.google.gson.JsonObject;

public interface AttachmentUploadView extends MvpView<BaseView> {


    void createNotification(int notifId, JsonObject jsonObject, String apiTag, String title);

    void addHomework(int notifId, JsonObject jsonObject, String apiTag, String title);

    void updateHomework(int notifId, JsonObject jsonObject, String apiTag, String title);

    void onHomeworkCreated(int notifId, JsonObject jsonObject, String apiTag, String title);

    void createOrEditNotification(int notifId, JsonObject jsonObject, String apiTag, String title, String updateId);

    void attachService(AttachmentUploadService attachmentUploadService);
}
