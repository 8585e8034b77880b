package co.classplus.app.data.model.freeresources;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class MultilevelFolderResponse extends BaseResponseModel {

    public static class MultilevelFolder {
    }
}
