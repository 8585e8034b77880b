package co.classplus.app.data.model.studentprofile.info;

import co.classplus.app.data.model.base.BaseResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it: the sections of a profile's info tab. */
public class InfoResponseModel extends BaseResponseModel {

    /**
     * Null when "data" is absent; responseData may be null too.
     */
    @SerializedName("data") private Data data;

    public Data getData() { return data; }

    public static class Data {
        @SerializedName("responseData") private ArrayList<InfoAdapterModel> responseData;

        public ArrayList<InfoAdapterModel> getResponseData() { return responseData; }
    }
}
