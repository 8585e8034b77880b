/*
 * PUTs a file to an already signed upload URL and reports the result to an AttachmentCallback.
 * Callers construct it with the file, key, URL and MIME type, call setListener, then call one of
 * the two upload methods; both run the request synchronously on the calling thread, so they must
 * not run on the main thread, and both report only through the listener. The PUT targets the value
 * held in s3Key, while s3Url is what fills the Attachment reported on success.
 */
package app.util;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.utils.CountingFileRequestBody;
import co.classplus.app.utils.FileUtils;
import co.rios.aeqhq.R;

import app.callbacks.misc.AttachmentCallback;
import app.data.DelegatingApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class S3FileUploader {
    public DelegatingApiService apiService;
    public File file;
    public String s3Url, s3Key;
    public AttachmentCallback listener;
    public String mimeType;

    public S3FileUploader(File file, String s3Key, String s3Url, String mimeType, DelegatingApiService apiService) {
        this.file = file;
        this.s3Url = s3Url;
        this.s3Key = s3Key;
        this.mimeType = mimeType;
        this.apiService = apiService;
    }

    /**
     * Throws if file, key or URL is null. On status 200 it reports an Attachment whose second and
     * third fields both hold s3Url; any other status, or an exception from the call, goes to
     * onError.
     */
    public void uploadFile() {
        if (this.file == null || this.s3Key == null || this.s3Url == null) {
            throw new RuntimeException("Set file and S3 key/Url before calling execute()");
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse(this.mimeType), this.file);
        Call<ResponseBody> s3call = apiService.putUrlRequestBody(this.s3Key, requestBody, FileUtils.getContentType(this.mimeType));

        try {
            Response<ResponseBody> response = s3call.execute();

            if (response.code() == 200) {
                listener.onAttachmentLoaded(new Attachment(this.mimeType, this.s3Url, this.s3Url, file.getName()));
            } else {
                listener.onError(new Exception("Error Code : " + response.code() + "\n Error : " + response.errorBody()));
                System.out.println(ClassplusApplication.context.getString(R.string.failed_to_upload));
                System.out.println(response.errorBody());
            }
        } catch (Exception e) {
            listener.onError(e);
            e.printStackTrace();
        }
    }

    /**
     * Works like uploadFile but streams the file through CountingFileRequestBody, which gets the
     * listener and the content type derived from mimeType. If onError itself throws while
     * reporting a failure, the inner catch reports that second exception once more, and an
     * exception from that call propagates.
     */
    public void uploadFileWithProgress(){
        if (this.file == null || this.s3Key == null || this.s3Url == null) {
            throw new RuntimeException("Set file and S3 key/Url before calling execute()");
        }
        CountingFileRequestBody countingFileRequestBody = new CountingFileRequestBody(
                this.file, FileUtils.getContentType(this.mimeType), listener);
        Call<ResponseBody> call = this.apiService.putUrlRequestBody(this.s3Key, countingFileRequestBody, FileUtils.getContentType(this.mimeType));
        try {
            Response<ResponseBody> response = call.execute();
            if (response.code() == 200) {
                listener.onAttachmentLoaded(new Attachment(this.mimeType, this.s3Url, this.s3Url, file.getName()));
            } else {
                listener.onError(new Exception("Error Code : " + response.code() + "\n Error : " + response.errorBody()));
            }
        } catch (Exception e) {
            try {
                listener.onError(e);
                e.printStackTrace();
            }catch (Exception eInner){
                listener.onError(eInner);
                eInner.printStackTrace();
            }
        }
    }

    public void setListener(AttachmentCallback listener) {
        this.listener = listener;
    }
}
