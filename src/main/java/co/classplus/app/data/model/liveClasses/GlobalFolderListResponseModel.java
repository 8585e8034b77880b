package co.classplus.app.data.model.liveClasses;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GlobalFolderListResponseModel extends BaseResponseModel {

    /**
     * Without a SerializedName, Gson maps this field by its name, so renaming it stops it being
     * filled.
     */
    private GlobalFolderDataModel data;

    public GlobalFolderDataModel getData() {
        return data;
    }
}
