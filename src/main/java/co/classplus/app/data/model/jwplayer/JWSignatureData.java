package co.classplus.app.data.model.jwplayer;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class JWSignatureData extends BaseResponseModel {
    /** The signed URL to play. */
    private String url;
    /** Set for DRM-protected videos instead of a plain signed URL. */
    private DrmUrls drmUrls;

    public String getUrl() {
        return url;
    }

    /**
     * Holds the sources for a DRM-protected video in place of a plain signed URL, so check it
     * before falling back to getUrl.
     */
    public DrmUrls getDrmUrls() {
        return drmUrls;
    }
}
