/*
 * Declares the operations a notice-sending presenter offers its upload service. These are editing
 * a batch announcement, posting to several batches, posting to a course and posting to one batch.
 * Each takes a notification id, photo, document and audio lists, message text, an attachments
 * JsonArray and an SMS flag. setService hands over the service the implementation works with, and
 * getDataManager is narrowed to return DelegatingApiService.
 */
package app.notice.send;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import app.data.DelegatingApiService;

import java.util.ArrayList;

import app.mvp.BaseView;
import app.mvp.MvpView;

import com.google.gson.JsonArray;

public interface SendNoticeContract extends MvpView<BaseView> {
    @Override
    DelegatingApiService getDataManager();

    /**
     * Only this operation takes previousAttachments and the id of the announcement being edited.
     */
    void sendNewNotice(int notificationId, String toCode, ArrayList<String> photos, ArrayList<String> docs,
                       ArrayList<String> audios, ArrayList<Attachment> previousAttachments, String text,
                       final JsonArray json, boolean isSMSEnabled, int editingAnnouncementId);

    void sendMultipleNotices(int notificationId, final ArrayList<BatchBaseModel> selectedBatches, ArrayList<String> photos,
                             ArrayList<String> docs,
                             ArrayList<String> audios, String text, final JsonArray json, boolean isSMSEnabled);

    void sendToCourse(int notificationId, int courseId, ArrayList<String> photos,
                      ArrayList<String> docs,
                      ArrayList<String> audios, String text, final JsonArray json, boolean isSMSEnabled);

    void sendBatchNotice(int notificationId, String toCode, ArrayList<String> photos, ArrayList<String> docs,
                         ArrayList<String> audios, String text, final JsonArray json, boolean isSMSEnabled);

    void setService(SendNewNoticeService service);
}
