package co.classplus.app.data.model.studentprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class TabListResponseDataModel<T> extends co.classplus.app.data.model.base.BaseResponseModel {

    /**
     * T is erased at run time, so Gson must be given the full parameterised type to build T here.
     */
    @Expose
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
