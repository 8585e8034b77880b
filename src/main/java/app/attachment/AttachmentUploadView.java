package app.attachment;

import co.classplus.app.ui.common.attachment.AttachmentUploadService;

import app.mvp.MvpView;
import qo.j_2;

/**
 * Callbacks for an upload service; each takes the notification id, request body, broadcast action
 * tag and notification title.
 */
public interface AttachmentUploadView extends MvpView {


    void createNotification(int notifId, j_2 jsonObject, String apiTag, String title);

    void addHomework(int notifId, j_2 jsonObject, String apiTag, String title);

    void updateHomework(int notifId, j_2 jsonObject, String apiTag, String title);

    void onHomeworkCreated(int notifId, j_2 jsonObject, String apiTag, String title);

    void createOrEditNotification(int notifId, j_2 jsonObject, String apiTag, String title, String updateId);

    /**
     * Must be called before any other method here, since the presenter reports progress through
     * this service.
     */
    void attachService(AttachmentUploadService attachmentUploadService);
}
