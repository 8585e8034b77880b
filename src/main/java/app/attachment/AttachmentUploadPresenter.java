/*
 * Runs the upload jobs of an attachment service. Each job method marks the service's notification
 * as in progress and, for homework, first uploads any local attachment files. It then makes a
 * blocking Retrofit call with the JSON body and turns the HTTP outcome into a success or failure
 * notification. A service must be attached through attachService before any job runs, because the
 * job methods write through it. A 401 judged unauthorized packs the job into a Bundle for
 * handleError, tagged with an operation code; retryAction reads that code to rerun the two
 * homework jobs.
 */
package app.attachment;

import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.homework.CreateHomeworkResponseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BaseViewPresenter;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.rios.aeqhq.R;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import app.callbacks.misc.AttachmentCallback;
import app.util.ImageUploadTask;
import co.classplus.app.data.model.notices.history.Attachment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class AttachmentUploadPresenter extends BaseViewPresenter implements AttachmentUploadView {

    /**
     * Set only by attachService and used by all four job methods and by showError and showSuccess,
     * so it must be assigned before any of them runs.
     */
    public AttachmentUploadService uploadService;


    @Inject
    public AttachmentUploadPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Posts a new notification under the current user name. Example outcomes: 200 gives status 2
     * plus a broadcast, 401 may go to handleError, and 500 or a network failure gives status 3.
     */
    @Override
    public void createNotification(int notifId, JsonObject jsonObject, String apiTag, String title) {
        // Status 1: upload in progress
        uploadService.updateNotification(1, notifId, title, uploadService.getString(R.string.processing_upload));

        Call<BaseResponseModel> baseResponseModelCall = getDataManager().postNotifications(getDataManager().getUserName(), jsonObject);
        try {
            // execute() is synchronous, so the calling thread blocks until the server replies or
            // the network fails with an IOException.
            Response<BaseResponseModel> baseResponseModelResponse = baseResponseModelCall.execute();
            // Only exactly 200 counts as success; any other code, including other 2xx codes, takes
            // one of the error branches below.
            if (baseResponseModelResponse.code() == 200) {
                showSuccess(notifId, title, uploadService.getString(R.string.sent_successfully), apiTag);

            } else if (baseResponseModelResponse.code() == 401) {
                // Wraps the raw response with its request URL so it can be asked isUnauthorized()
                // and can supply a readable error message.
                RetrofitException baseException = RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null);
                if (baseException.isUnauthorized()) {
                    // These four keys are the ones retryAction reads back to rebuild the call.
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_NOTIF_ID", notifId);
                    bundle.putString("PARAM_NOTIF_TITLE", title);
                    bundle.putString("PARAM_API_TAG", apiTag);
                    Gson gson = new Gson();
                    // The body is stored as a JSON string because the Bundle cannot hold the JsonObject
                    // object directly.
                    String json = gson.toJson(jsonObject, JsonObject.class);
                    bundle.putString("PARAM_JSON_OBJECT", json);
                    // retryAction has no case for this code, so a retry through it does nothing
                    // for this job.
                    handleError(baseException, bundle, "API_CREATE_NEW_NOTIFICATION");
                } else {
                    showError(notifId, title, baseException.getErrorMessage());
                }
            } else {
                // Any other status, for example 500, ends the job as failed with the message
                // parsed from the response.
                showError(notifId, title, RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null).getErrorMessage());
            }

        } catch (IOException e) {
            // An IOException means no status was received, so a generic message is shown instead
            // of a server one.
            showError(notifId, title, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * Uploads local attachments first, then creates the homework for the batch named in the body's
     * "batchId" field.
     */
    @Override
    public void addHomework(int notifId, JsonObject jsonObject, String apiTag, String title) {
        // Status 1: upload in progress
        uploadService.updateNotification(1, notifId, title, uploadService.getString(R.string.processing_upload));

        // On a failed upload the error notification is already shown and no homework request is
        // sent.
        if (!uploadAttachments(notifId, jsonObject, title)) return;
        // The "batchId" member must be present and numeric; Gson's get returns null for a missing
        // key, so this line would throw.
        Call<CreateHomeworkResponseModel> baseResponseModelCall = getDataManager().createHomework(getDataManager().getUserName(), jsonObject.get("batchId").getAsInt(), jsonObject);
        try {
            Response<CreateHomeworkResponseModel> baseResponseModelResponse = baseResponseModelCall.execute();
            if (baseResponseModelResponse.code() == 200) {
                showSuccess(notifId, title, uploadService.getString(R.string.added_successfully), apiTag);

            } else if (baseResponseModelResponse.code() == 401) {
                RetrofitException baseException = RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null);
                if (baseException.isUnauthorized()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_NOTIF_ID", notifId);
                    bundle.putString("PARAM_NOTIF_TITLE", title);
                    bundle.putString("PARAM_API_TAG", apiTag);
                    Gson gson = new Gson();
                    // The JSON is serialized after uploadAttachments has replaced local paths with
                    // uploaded records, so a retry does not upload the same files again.
                    String json = gson.toJson(jsonObject, JsonObject.class);
                    bundle.putString("PARAM_JSON_OBJECT", json);
                    handleError(baseException, bundle, "API_CREATE_TUTOR_HW");
                } else {
                    showError(notifId, title, baseException.getErrorMessage());
                }
            } else {
                showError(notifId, title, RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null).getErrorMessage());
            }

        } catch (IOException e) {
            showError(notifId, title, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * Has the same flow as addHomework but sends the body to updateHomeworksEdit and needs no
     * batchId.
     */
    @Override
    public void updateHomework(int notifId, JsonObject jsonObject, String apiTag, String title) {
        // Status 1: upload in progress
        uploadService.updateNotification(1, notifId, title, uploadService.getString(R.string.processing_upload));

        if (!uploadAttachments(notifId, jsonObject, title)) return;
        Call<BaseResponseModel> baseResponseModelCall = getDataManager().updateHomeworksEdit(getDataManager().getUserName(), jsonObject);
        try {
            Response<BaseResponseModel> baseResponseModelResponse = baseResponseModelCall.execute();
            if (baseResponseModelResponse.code() == 200) {
                showSuccess(notifId, title, uploadService.getString(R.string.updated_successfully), apiTag);

            } else if (baseResponseModelResponse.code() == 401) {
                RetrofitException baseException = RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null);
                if (baseException.isUnauthorized()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_NOTIF_ID", notifId);
                    bundle.putString("PARAM_NOTIF_TITLE", title);
                    bundle.putString("PARAM_API_TAG", apiTag);
                    Gson gson = new Gson();
                    String json = gson.toJson(jsonObject, JsonObject.class);
                    bundle.putString("PARAM_JSON_OBJECT", json);
                    handleError(baseException, bundle, "API_UPDATE_HW");
                } else {
                    showError(notifId, title, baseException.getErrorMessage());
                }
            } else {
                showError(notifId, title, RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null).getErrorMessage());
            }

        } catch (IOException e) {
            showError(notifId, title, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * Updates an existing notification identified by updateId; unlike the homework jobs it uploads
     * no attachments first.
     */
    @Override
    public void createOrEditNotification(int notifId, JsonObject jsonObject, String apiTag, String title, String updateId) {
        // Status 1: upload in progress
        uploadService.updateNotification(1, notifId, title, uploadService.getString(R.string.processing_upload));

        Call<BaseResponseModel> baseResponseModelCall = getDataManager().updateNotificationCall(getDataManager().getUserName(), updateId, jsonObject);
        try {
            Response<BaseResponseModel> baseResponseModelResponse = baseResponseModelCall.execute();
            if (baseResponseModelResponse.code() == 200) {
                showSuccess(notifId, title, uploadService.getString(R.string.sent_successfully), apiTag);

            } else if (baseResponseModelResponse.code() == 401) {
                RetrofitException baseException = RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null);
                if (baseException.isUnauthorized()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("PARAM_NOTIF_ID", notifId);
                    bundle.putString("PARAM_NOTIF_TITLE", title);
                    bundle.putString("PARAM_API_TAG", apiTag);
                    Gson gson = new Gson();
                    String json = gson.toJson(jsonObject, JsonObject.class);
                    bundle.putString("PARAM_JSON_OBJECT", json);
                    handleError(baseException, bundle, "API_CREATE_EDIT_NEW_NOTIFICATION");
                } else {
                    showError(notifId, title, baseException.getErrorMessage());
                }
            } else {
                showError(notifId, title, RetrofitException.httpError(baseResponseModelResponse.raw().request().url().toString(), baseResponseModelResponse, null).getErrorMessage());
            }

        } catch (IOException e) {
            showError(notifId, title, uploadService.getString(R.string.error_processing_request));
        }
    }

    /**
     * Uploads the attachments picked on the device (a local path, no url yet) through a signed URL;
     * each then carries its stored key as its url. False, after showing the error, if one fails.
     */
    private boolean uploadAttachments(int notifId, JsonObject jsonObject, String title) {
        // A body without an "attachments" key has nothing to upload and counts as success.
        if (!jsonObject.has("attachments")) return true;
        // The result is collected in a new array and written back only after every upload
        // succeeds, so a failure leaves the body unchanged.
        JsonArray attachments = new JsonArray();
        for (JsonElement element : jsonObject.getAsJsonArray("attachments")) {
            JsonObject attachment = element.getAsJsonObject();
            // Example: [{url:"a"}, {localPath:"/x.jpg"}] keeps the first entry as it is and
            // uploads only the second. An entry with neither key is copied through untouched.
            if (!attachment.has("url") && attachment.has("localPath")) {
                // A one-element array lets the anonymous callback hand back its result, since it
                // cannot assign a local variable.
                Attachment[] loaded = new Attachment[1];
                CountDownLatch done = new CountDownLatch(1);
                ImageUploadTask task = new ImageUploadTask(new File(attachment.get("localPath").getAsString()), getDataManager());
                task.setListener(new AttachmentCallback() {
                    // An error counts down without setting loaded[0], so the null check below
                    // treats it as a failed upload.
                    @Override public void onError(Exception e) { done.countDown(); }
                    @Override public void onAttachmentLoaded(Attachment uploaded) { loaded[0] = uploaded; done.countDown(); }
                    @Override public void onIdLoaded(Long id) { }
                });
                // The task reports on the main thread; this service thread waits for its answer.
                task.execute();
                try {
                    // Blocks until either callback fires; if neither ever fires, this thread waits
                    // indefinitely.
                    done.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag. If the result has not arrived yet, loaded[0] is
                    // still null and the job fails.
                    Thread.currentThread().interrupt();
                }
                if (loaded[0] == null) {
                    showError(notifId, title, uploadService.getString(R.string.failed_to_upload));
                    return false;
                }
                // The entry becomes Gson's serialized form of the returned Attachment, with
                // whatever fields that class carries, including its stored url.
                attachment = new Gson().toJsonTree(loaded[0]).getAsJsonObject();
            }
            attachments.add(attachment);
        }
        // JsonObject.add replaces the existing "attachments" member with the rebuilt array.
        jsonObject.add("attachments", attachments);
        return true;
    }

    @Override
    public void attachService(AttachmentUploadService attachmentUploadService) {
        this.uploadService = attachmentUploadService;
    }

    /**
     * Status 3 marks the notification as failed, with the message as its text.
     */
    public final void showError(int notifId, String noteTitle, String message) {
        // Status 3: failed
        uploadService.updateNotification(3, notifId, noteTitle, message);
    }

    public final void showSuccess(int notifId, String noteTitle, String message, String apiTag) {
        // Status 2: done
        uploadService.updateNotification(2, notifId, noteTitle, message);
        // The job's apiTag is used as the action of a local broadcast, so in-process receivers
        // registered for that action learn the job finished.
        Intent intent = new Intent(apiTag);
        LocalBroadcastManager.getInstance(uploadService).sendBroadcast(intent);
    }

    @Override
    public void retryAction(Bundle bundle, String code) {

        // Only the two homework codes are handled; any other code, including both notification
        // codes, falls through and does nothing.
        switch (code) {
            case "API_UPDATE_HW":
                Gson gson = new Gson();
                // Rebuilds the body from the JSON string stored under PARAM_JSON_OBJECT and reruns
                // the whole job, including its progress notification.
                JsonObject jsonObject = gson.fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                updateHomework(bundle.getInt("PARAM_NOTIF_ID"),
                        jsonObject, bundle.getString("PARAM_API_TAG"),
                        bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            case "API_CREATE_TUTOR_HW":
                Gson gson2 = new Gson();
                JsonObject jsonObject2 = gson2.fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                addHomework(bundle.getInt("PARAM_NOTIF_ID"),
                        jsonObject2, bundle.getString("PARAM_API_TAG"),
                        bundle.getString("PARAM_NOTIF_TITLE"));
                break;

        }
    }

    @Override
    public void onHomeworkCreated(int notifId, JsonObject jsonObject, String apiTag, String title) {
    }
}
