package co.classplus.app.data.model.batch.list;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class ResourceStatusResponseModel extends BaseResponseModel {

    /** The video the status was asked for; the app sets it on the answer, the server does not send it. */
    private transient String youtubeKey;

    /**
     * Gson neither reads nor writes a transient field, so this is null until setYoutubeKey is
     * called on the parsed answer.
     */
    public String getYoutubeKey() {
        return youtubeKey;
    }

    public void setYoutubeKey(String youtubeKey) {
        this.youtubeKey = youtubeKey;
    }
}
