package co.classplus.app.data.model.base;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class ForceUpdateModel extends BaseResponseModel {

    @Expose @SerializedName("data") private ForceUpdate forceUpdate;

    public ForceUpdate getForceUpdate() { return forceUpdate; }
    public void setForceUpdate(ForceUpdate forceUpdate) { this.forceUpdate = forceUpdate; }

    public static class ForceUpdate {
    }
}
