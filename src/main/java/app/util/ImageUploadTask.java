/*
 * Uploads one file in two steps off the main thread: it asks the backend for a signed upload URL
 * and key, then PUTs the file to that URL, and reports the outcome to an AttachmentCallback on the
 * main thread. The profileUpload flag picks the profile endpoint, whose response carries one
 * upload slot, or the general endpoint, whose response holds a list of which the first entry is
 * used. doInBackground returns null when no signed URL was obtained, an empty map plus a recorded
 * error when the PUT failed, or a map with key, URL and MIME type on success; onPostExecute turns
 * these cases into onError or onAttachmentLoaded. setListener has to be called before execute,
 * because onPostExecute calls the listener without a null check.
 */
package app.util;

import android.os.AsyncTask;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.data.model.s3Upload.UploadResponseModel;
import co.classplus.app.data.model.s3Upload.UploadResponseModelProfile;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.utils.FileUtils;
import co.classplus.app.utils.StringUtils;
import co.rios.aeqhq.R;

import app.callbacks.misc.AttachmentCallback;
import app.data.DelegatingApiService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class ImageUploadTask extends AsyncTask<Void, Void, HashMap> {
    public DelegatingApiService apiService;
    public File file;
    public AttachmentCallback listener;
    public boolean profileUpload = false;
    /**
     * Written in doInBackground when the PUT fails or throws and read in onPostExecute, where a
     * non-null value takes precedence over the returned map.
     */
    private Exception uploadError;

    /**
     * Uses the general, non-profile upload flow.
     */
    public ImageUploadTask(File file, DelegatingApiService apiService) {
        this.file = file;
        this.apiService = apiService;
        this.profileUpload = false;
    }

    public ImageUploadTask(File file, DelegatingApiService apiService, boolean profileUpload) {
        this.file = file;
        this.apiService = apiService;
        this.profileUpload = profileUpload;
    }

    @Override
    public HashMap doInBackground(Void... params) {

        if (profileUpload) {
            // The signed-URL request body is built from the file's MIME type, a count of 1 and the
            // profile flag.
            UploadResponseModelProfile uploadResponseModelProfile = requestProfileUpload(StringUtils.getSignedUrlRequestBody(FileUtils.getMimeType(this.file), 1, profileUpload));

            HashMap<String, Object> resultMap = new HashMap<>();
            // A null response or missing data, including every network error or non-200 status in
            // requestProfileUpload, returns null so onPostExecute reports the generic failure.
            if (uploadResponseModelProfile != null && uploadResponseModelProfile.getData() != null) {
                String mimeType = FileUtils.getMimeType(this.file);
                // The raw file is sent with the same MIME type used to request the signed URL, and
                // the PUT goes straight to that signed URL rather than through the backend's own
                // endpoints.
                RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), this.file);
                Call<ResponseBody> s3call = apiService.putUrlRequestBody(uploadResponseModelProfile.getData().getUploadSignedUrl(), requestBody, FileUtils.getContentType(mimeType));
                // A non-200 response or an exception records the error, which onPostExecute
                // reports. The map, left empty, is still returned to onPostExecute.
                try {
                    Response<ResponseBody> response = s3call.execute();
                    if (response.code() == 200) {
                        System.out.println(response.code());
                        // s3_url stores the signed upload URL itself and format stores the MIME
                        // type; only a null MIME type would send onPostExecute to its extension
                        // fallback.
                        resultMap.put("s3_key", uploadResponseModelProfile.getData().getKey());
                        resultMap.put("s3_url", uploadResponseModelProfile.getData().getUploadSignedUrl());
                        resultMap.put("format", FileUtils.getMimeType(this.file));
                    } else {
                        System.out.println(ClassplusApplication.context.getString(R.string.failed_to_upload));
                        System.out.println(response.errorBody());
                        uploadError = new Exception("Error Code : " + response.code() + "\n Error : " + response.errorBody());
                    }
                } catch (Exception e) {
                    System.out.println(ClassplusApplication.context.getString(R.string.failed_to_upload));
                    uploadError = e;
                    ErrorLogger.logException(e);
                }
                return resultMap;
            } else
                return null;
        } else {
            UploadResponseModel uploadResponseModel = requestUpload(StringUtils.getSignedUrlRequestBody(FileUtils.getMimeType(this.file), 1, profileUpload));

            HashMap<String, Object> resultMap = new HashMap<>();
            // A null or empty list is treated like a failed signed-URL request; otherwise only the
            // first entry's URL and key are used.
            if (uploadResponseModel != null && uploadResponseModel.getData() != null && uploadResponseModel.getData().size() > 0) {
                String mimeType = FileUtils.getMimeType(this.file);
                RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), this.file);
                Call<ResponseBody> s3call = apiService.putUrlRequestBody(uploadResponseModel.getData().get(0).getUploadSignedUrl(), requestBody, FileUtils.getContentType(mimeType));
                // Same outcome handling as the profile branch: status 200 fills the map, anything
                // else records uploadError and leaves the map empty.
                try {
                    Response<ResponseBody> response = s3call.execute();
                    if (response.code() == 200) {
                        System.out.println(response.code());
                        resultMap.put("s3_key", uploadResponseModel.getData().get(0).getKey());
                        resultMap.put("s3_url", uploadResponseModel.getData().get(0).getUploadSignedUrl());
                        resultMap.put("format", FileUtils.getMimeType(this.file));
                    } else {
                        System.out.println(ClassplusApplication.context.getString(R.string.failed_to_upload));
                        System.out.println(response.errorBody());
                        uploadError = new Exception("Error Code : " + response.code() + "\n Error : " + response.errorBody());
                    }
                } catch (Exception e) {
                    System.out.println(ClassplusApplication.context.getString(R.string.failed_to_upload));
                    uploadError = e;
                    ErrorLogger.logException(e);
                }
                return resultMap;
            } else
                return null;
        }
    }

    /**
     * Runs the profile signed-URL call synchronously, so it only works off the main thread; it
     * returns the body on 200 and null otherwise. On 401 it builds the error body through
     * RetrofitException before falling through to null, and an IOException also ends in null.
     */
    public UploadResponseModelProfile requestProfileUpload(JsonObject jsonObject) {
        Call<UploadResponseModelProfile> call = apiService.getS3SignedProfileUrl(jsonObject);
        try {
            Response<UploadResponseModelProfile> response = call.execute();

            if (response.code() == 200) {
                return response.body();
            } else if (response.code() == 401) {
                RetrofitException.httpError(response.raw().request().url().toString(), response, null).getErrorBody();
            }
        } catch (IOException e) {
        }

        return null;
    }

    /**
     * Same as requestProfileUpload for the general endpoint, which also takes the user name from
     * apiService.
     */
    public UploadResponseModel requestUpload(JsonObject jsonObject) {
        Call<UploadResponseModel> call = apiService.getS3SignedUrl(apiService.getUserName(), jsonObject);
        try {
            Response<UploadResponseModel> response = call.execute();

            if (response.code() == 200) {
                return response.body();
            } else if (response.code() == 401) {
                RetrofitException.httpError(response.raw().request().url().toString(), response, null).getErrorBody();
            }
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Checks run in order: a null map means no signed URL was obtained, a recorded uploadError
     * means the PUT failed, and only otherwise is the map turned into an Attachment.
     */
    @Override
    public void onPostExecute(HashMap hashMap) {
        if (hashMap == null) {
            System.out.println(ClassplusApplication.context.getString(R.string.failed_to_upload));
            listener.onError(new Exception("Failed to upload map is null"));
            return;
        }
        if (uploadError != null) {
            listener.onError(uploadError);
            return;
        }

        try {
            String url = (String) hashMap.get("s3_url");
            String key = (String) hashMap.get("s3_key");
            String format;
            // With no stored format it takes the text after the last dot of the URL; a URL with no
            // dot yields the whole URL, since lastIndexOf returns -1 and substring(0) keeps
            // everything.
            if (hashMap.get("format") == null) {
                format = url.substring(url.lastIndexOf('.') + 1);
            } else {
                format = (String) hashMap.get("format");
            }
            // The S3 key fills both the second and third Attachment fields and the local file name
            // the fourth; any exception while building it goes to onError.
            listener.onAttachmentLoaded(new Attachment(format, key, key, file.getName()));
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }

    public void setListener(AttachmentCallback listener) {
        this.listener = listener;
    }

    /**
     * Runs on the calling thread before doInBackground and throws if file or apiService is null,
     * so a task missing either fails at execute() instead of in the background.
     */
    @Override
    public void onPreExecute() {
        if (this.file == null || this.apiService == null) {
            throw new RuntimeException("Set file and cloudinaryFolder before calling execute()");
        }
    }
}
