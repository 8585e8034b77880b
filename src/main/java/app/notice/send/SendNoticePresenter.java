/*
 * Sends notice text and attachments to the server for one batch, several batches or a course, or
 * as an edit of an existing batch announcement, and reports each attempt's progress through the
 * attached service. Every send method follows the same path: notifyProgress with state 1, build a
 * JSON body, run the call synchronously, then reportSuccess on HTTP 200 or reportFailure
 * otherwise. On an unauthorized 401, the arguments go into a Bundle under fixed keys and are
 * passed to handleAuthError with an API name. onCallback uses that same name and those keys to
 * rerun the matching send method.
 */
package app.notice.send;

import android.content.Intent;
import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.notices.edit.NoticeHistoryEditModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.model.notices.history.NoticeHistoryItem;
import co.classplus.app.data.model.notices.history.NoticeHistoryModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BaseViewPresenter;
import co.classplus.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

import com.google.gson.Gson;

import app.data.DelegatingApiService;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import retrofit2.Call;
import retrofit2.Response;

import schedulers.SchedulerProvider;

public class SendNoticePresenter extends BaseViewPresenter implements SendNoticeContract {
    /**
     * Used by every send and report method, and also as the Context for LocalBroadcastManager, so
     * it must be set with setService before any of them runs.
     */
    public SendNewNoticeService service;

    @Inject
    public SendNoticePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Updates announcement editingAnnouncementId in batch batchCode. The request body is built
     * before execute(), and it appends previousAttachments to json in place, so the later report
     * calls receive the merged array.
     */
    @Override
    public void sendNewNotice(int notifId, String batchCode, ArrayList<String> photos, ArrayList<String> docs, ArrayList<String> audios, ArrayList<Attachment> previousAttachments, String text, JsonArray json, boolean isSMSEnabled, int editingAnnouncementId) {
        // update notification that upload has started
        service.notifyProgress(false, 1, notifId, null, photos, docs, audios, text, json);

        Call<NoticeHistoryEditModel> editModelCall = getDataManager()
                .updateAnnouncementEdit(getDataManager().getUserName(), batchCode,
                        editingAnnouncementId, buildRequestBodyWithAttachments(text, json, isSMSEnabled, previousAttachments));

        try {
            // execute() runs the request synchronously on the calling thread; the method blocks
            // until a response arrives or an IOException is thrown.
            Response<NoticeHistoryEditModel> response = editModelCall.execute();

            // Only exactly 200 counts as success, so a 201 or 204 reaches the last else and is
            // reported as a failure. The response's data is broadcast as the edited notice.
            if (response.code() == 200) {
                reportSuccess(response.body().getData(), notifId, photos, docs, audios, text, json);
            } else if (response.code() == 401) {
                // The RetrofitException is built only to ask isUnauthorized; when that is false,
                // the 401 is reported like any other failure.
                RetrofitException retrofitException = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (retrofitException.isUnauthorized()) {
                    Bundle params = new Bundle();

                    params.putString("PARAM_BATCH_CODE", batchCode);
                    params.putInt("param_notif_id", notifId);
                    params.putStringArrayList("param_photos", photos);
                    params.putStringArrayList("param_docs", docs);
                    params.putString("param_message", text);
                    params.putBoolean("PARAM_SEND_SMS", isSMSEnabled);
                    // json.toString() gives the array text and toJson wraps it again as a JSON
                    // string literal. For example, [1] is stored as "[1]" including the quotes,
                    // and readJsonArray removes both layers.
                    params.putString("param_json_array", new Gson().toJson(json.toString()));

                    params.putInt("param_editing_announcement_id", editingAnnouncementId);
                    // json already holds the prior attachments merged in by the request body, so
                    // onCallback replays this as an edit without them; audios are never stored in the
                    // bundle.
                    handleAuthError(params, "Edit_Announcement_API");
                } else {
                    reportFailure(notifId, photos, docs, audios, text, json);
                }
            } else {
                reportFailure(notifId, photos, docs, audios, text, json);
            }
        } catch (IOException e) {
            // An IOException from execute(), such as a lost connection, ends the same way as a
            // non-200 status.
            reportFailure(notifId, photos, docs, audios, text, json);
        }
    }

    /**
     * Posts one announcement to every selected batch in a single request. On success the broadcast
     * carries null as the notice, since the response body is not read.
     */
    @Override
    public void sendMultipleNotices(int notifId, final ArrayList<BatchBaseModel> selectedBatches, ArrayList<String> photos, ArrayList<String> docs, ArrayList<String> audios, String text, final JsonArray json, boolean isSMSEnabled) {
        service.notifyProgress(false, 1, notifId, null, photos, docs, audios, text, json);
        Call<BaseResponseModel> baseResponseModelCall = getDataManager()
                .postBatchAnnouncements(getDataManager().getUserName(),
                        buildMultipleRequestBody(text, selectedBatches, json, isSMSEnabled));

        try {
            Response<BaseResponseModel> response = baseResponseModelCall.execute();

            if (response.code() == 200) {
                reportSuccess(null, notifId, photos, docs, audios, text, json);
            } else if (response.code() == 401) {
                RetrofitException retrofitException = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (retrofitException.isUnauthorized()) {
                    Bundle params = new Bundle();

                    // Batches go in as parcelables so onCallback can read them back with
                    // getParcelableArrayList.
                    params.putParcelableArrayList("param_selected_batches", selectedBatches);
                    params.putInt("param_notif_id", notifId);
                    params.putStringArrayList("param_photos", photos);
                    params.putStringArrayList("param_docs", docs);
                    params.putString("param_message", text);
                    params.putBoolean("PARAM_SEND_SMS", isSMSEnabled);
                    params.putString("param_json_array", new Gson().toJson(json.toString()));

                    // This name must stay equal to the string onCallback compares against; it is
                    // the only link between the stored bundle and the branch that rereads it.
                    handleAuthError(params, "Send_Multiple_Announcement_API");
                } else {
                    reportFailure(notifId, photos, docs, audios, text, json);
                }
            } else {
                reportFailure(notifId, photos, docs, audios, text, json);
            }
        } catch (IOException e) {
            reportFailure(notifId, photos, docs, audios, text, json);
        }
    }

    /**
     * Adds the announcement to course courseId with the plain request body, so json is not
     * modified. On success the broadcast carries null.
     */
    @Override
    public void sendToCourse(int notifId, int courseId, ArrayList<String> photos, ArrayList<String> docs, ArrayList<String> audios, String text, JsonArray json, boolean isSMSEnabled) {
        service.notifyProgress(false, 1, notifId, null, photos, docs, audios, text, json);
        Call<BaseResponseModel> baseResponseModelCall = getDataManager()
                .addCourseAnnouncement(getDataManager().getUserName(),
                        courseId, buildRequestBody(text, json, isSMSEnabled));

        try {
            Response<BaseResponseModel> response = baseResponseModelCall.execute();

            if (response.code() == 200) {
                reportSuccess(null, notifId, photos, docs, audios, text, json);
            } else if (response.code() == 401) {
                RetrofitException retrofitException = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (retrofitException.isUnauthorized()) {
                    Bundle params = new Bundle();

                    // onCallback reads this back with getInt, which yields 0 if the key is absent.
                    params.putInt("PARAM_COURSE_ID", courseId);
                    params.putInt("param_notif_id", notifId);
                    params.putStringArrayList("param_photos", photos);
                    params.putStringArrayList("param_docs", docs);
                    params.putString("param_message", text);
                    params.putBoolean("PARAM_SEND_SMS", isSMSEnabled);
                    params.putString("param_json_array", new Gson().toJson(json.toString()));

                    handleAuthError(params, "Send_Course_Announcement_API");
                } else {
                    reportFailure(notifId, photos, docs, audios, text, json);
                }
            } else {
                reportFailure(notifId, photos, docs, audios, text, json);
            }
        } catch (IOException e) {
            reportFailure(notifId, photos, docs, audios, text, json);
        }
    }

    /**
     * Creates a new announcement in batch batchCode. On 200 the first element of the returned
     * announcement data is broadcast, and any further elements are ignored.
     */
    @Override
    public void sendBatchNotice(int notifId, String batchCode, ArrayList<String> photos, ArrayList<String> docs, ArrayList<String> audios, String text, JsonArray json, boolean isSMSEnabled) {
        // update notification that upload has started
        service.notifyProgress(false, 1, notifId, null, photos, docs, audios, text, json);

        Call<NoticeHistoryModel> temp = getDataManager()
                .createAnnouncements(getDataManager().getUserName(), batchCode,
                        buildRequestBody(text, json, isSMSEnabled));

        try {
            Response<NoticeHistoryModel> response = temp.execute();

            if (response.code() == 200) {
                reportSuccess(response.body().getData().getAnnouncementData().get(0), notifId, photos, docs, audios, text, json);
            } else if (response.code() == 401) {
                RetrofitException retrofitException = RetrofitException.httpError(response.raw().request().url().toString(), response, null);
                if (retrofitException.isUnauthorized()) {
                    Bundle params = new Bundle();

                    params.putString("PARAM_BATCH_CODE", batchCode);
                    params.putInt("param_notif_id", notifId);
                    params.putStringArrayList("param_photos", photos);
                    params.putStringArrayList("param_docs", docs);
                    params.putString("param_message", text);
                    params.putBoolean("PARAM_SEND_SMS", isSMSEnabled);
                    params.putString("param_json_array", new Gson().toJson(json.toString()));

                    handleAuthError(params, "Send_New_Announcement_API");
                } else {
                    reportFailure(notifId, photos, docs, audios, text, json);
                }
            } else {
                reportFailure(notifId, photos, docs, audios, text, json);
            }
        } catch (IOException e) {
            reportFailure(notifId, photos, docs, audios, text, json);
        }
    }

    /**
     * Builds description, optional attachments and sendSMS. Attachments is left out when json is
     * null or empty, and sendSMS is the integer 1 or 0. Example: text "Hi", an empty json and SMS
     * on give {"description":"Hi","sendSMS":1}.
     */
    public final JsonObject buildRequestBody(String text, final JsonArray json, boolean isSMSEnabled) {
        final JsonObject objRequest = new JsonObject();

        objRequest.addProperty("description", text);
        if (json != null && json.size() > 0)
            objRequest.add("attachments", json);
        objRequest.addProperty("sendSMS", isSMSEnabled ? 1 : 0);

        return objRequest;
    }

    /**
     * Produces the same body as buildRequestBody, but first appends one id and fileName object per
     * previous attachment to the caller's json array, changing it in place. Example: two new
     * uploads plus three previous attachments send five attachments. An empty json with one
     * previous attachment still sends an attachments key with one entry.
     */
    public final JsonObject buildRequestBodyWithAttachments(String text, final JsonArray json, boolean isSMSEnabled, ArrayList<Attachment> previousAttachments) {
        if (previousAttachments != null && previousAttachments.size() > 0)
            for (Attachment attachment : previousAttachments) {
                JsonObject attachmentObject = new JsonObject();
                attachmentObject.addProperty("id", attachment.getId());
                attachmentObject.addProperty("fileName", attachment.getFileName());
                json.add(attachmentObject);
            }

        final JsonObject objRequest = new JsonObject();

        objRequest.addProperty("description", text);
        if (json != null && json.size() > 0)
            objRequest.add("attachments", json);
        objRequest.addProperty("sendSMS", isSMSEnabled ? 1 : 0);

        return objRequest;
    }

    /**
     * Adds batchCodeColl, the batch codes in selectedBatches order, next to the usual fields. An
     * empty selection still sends an empty batchCodeColl array.
     */
    public final JsonObject buildMultipleRequestBody(String text, ArrayList<BatchBaseModel> selectedBatches, final JsonArray json, boolean isSMSEnabled) {
        final JsonObject objRequest = new JsonObject();

        objRequest.addProperty("description", text);
        final JsonArray batchCodeArray = new JsonArray();

        for (BatchBaseModel batch : selectedBatches) {
            batchCodeArray.add(batch.getBatchCode());
        }
        objRequest.add("batchCodeColl", batchCodeArray);
        if (json != null && json.size() > 0)
            objRequest.add("attachments", json);
        objRequest.addProperty("sendSMS", isSMSEnabled ? 1 : 0);

        return objRequest;
    }

    /**
     * Marks the notification with state 3. Nothing is broadcast, so only the service learns of the
     * failure.
     */
    public final void reportFailure(int notifId, ArrayList<String> photos, ArrayList<String> docs, ArrayList<String> audios, String text, JsonArray json) {
        service.notifyProgress(false, 3, notifId, null, photos, docs, audios, text, json);
    }

    /**
     * Marks state 2, then broadcasts announcement_broadcast_event locally with the created or
     * edited notice under param_new_announcement. That notice is null from the course and
     * multi-batch paths.
     */
    public final void reportSuccess(NoticeHistoryItem createdNotice, int notifId, ArrayList<String> photos, ArrayList<String> docs, ArrayList<String> audios, String text, JsonArray json) {
        service.notifyProgress(false, 2, notifId, null, photos, docs, audios, text, json);

        Intent intent = new Intent("announcement_broadcast_event");
        intent.putExtra("param_new_announcement", createdNotice);
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }

    /** Decodes the attachments the send methods stored: a JSON array encoded as a JSON string. */
    private static JsonArray readJsonArray(String stored) {
        Gson gson = new Gson();
        // The inner fromJson turns the stored string literal back into the array text, and the
        // outer one parses that text into a JsonArray.
        return gson.fromJson(gson.fromJson(stored, String.class), JsonArray.class);
    }

    @Override
    public void setService(SendNewNoticeService service) {
        this.service = service;
    }

    /**
     * Reruns the send method named by apiName, rebuilding its arguments from the keys the send
     * methods wrote. A name matching none of the four branches does nothing. Absent keys come back
     * as null from the object getters and as 0 or false from getInt and getBoolean.
     */
    @Override
    public void onCallback(Bundle params, String apiName) {
        if (apiName.equals("Send_New_Announcement_API")) {
            JsonArray json = readJsonArray(params.getString("param_json_array"));
            sendBatchNotice(params.getInt("param_notif_id"), params.getString("PARAM_BATCH_CODE"),
                    params.getStringArrayList("param_photos"), params.getStringArrayList("param_docs"),
                    params.getStringArrayList("param_audios"), params.getString("param_message"),
                    json, params.getBoolean("PARAM_SEND_SMS"));
        } else if (apiName.equals("Send_Course_Announcement_API")) {
            JsonArray json = readJsonArray(params.getString("param_json_array"));
            sendToCourse(params.getInt("param_notif_id"), params.getInt("PARAM_COURSE_ID"),
                    params.getStringArrayList("param_photos"), params.getStringArrayList("param_docs"),
                    params.getStringArrayList("param_audios"), params.getString("param_message"),
                    json, params.getBoolean("PARAM_SEND_SMS"));
        } else if (apiName.equals("Send_Multiple_Announcement_API")) {
            JsonArray json = readJsonArray(params.getString("param_json_array"));
            sendMultipleNotices(params.getInt("param_notif_id"),
                    params.getParcelableArrayList("param_selected_batches"),
                    params.getStringArrayList("param_photos"), params.getStringArrayList("param_docs"),
                    params.getStringArrayList("param_audios"), params.getString("param_message"),
                    json, params.getBoolean("PARAM_SEND_SMS"));
        } else if (apiName.equals("Edit_Announcement_API")) {
            JsonArray json = readJsonArray(params.getString("param_json_array"));
            sendNewNotice(params.getInt("param_notif_id"), params.getString("PARAM_BATCH_CODE"),
                    params.getStringArrayList("param_photos"), params.getStringArrayList("param_docs"),
                    params.getStringArrayList("param_audios"), null, params.getString("param_message"),
                    json, params.getBoolean("PARAM_SEND_SMS"), params.getInt("param_editing_announcement_id"));
        }
    }
}
