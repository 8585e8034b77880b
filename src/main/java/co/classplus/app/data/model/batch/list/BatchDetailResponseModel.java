package co.classplus.app.data.model.batch.list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it. */
public class BatchDetailResponseModel<T> extends co.classplus.app.data.model.base.BaseResponseModel {

    /**
     * Gson fills T with the right type only when the caller passes the full generic type, such as
     * a TypeToken. Otherwise a JSON object here is read as a map.
     */
    @Expose
    @SerializedName("data")
    private T data;

    /** The answer's code: whether the batch was found or the join request went through. */
    @Expose
    @SerializedName("code")
    private Integer code;

    /**
     * Boxed, so this is null when the server sends no code.
     */
    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
