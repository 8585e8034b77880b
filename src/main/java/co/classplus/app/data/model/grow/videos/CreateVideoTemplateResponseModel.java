package co.classplus.app.data.model.grow.videos;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class CreateVideoTemplateResponseModel extends BaseResponseModel {

    /**
     * The created video; null when the response has no "data".
     */
    @Expose @SerializedName("data") private MyVideoTemplateModel data;

    public MyVideoTemplateModel getData() { return data; }
}
