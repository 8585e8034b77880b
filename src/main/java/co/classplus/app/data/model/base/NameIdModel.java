/*
 * Gson fills this answer with a list of NameId under data.list, beside the status and message from
 * BaseResponseModel.
 */
package co.classplus.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class NameIdModel extends BaseResponseModel {

    @Expose @SerializedName("data") private NameIdList data;

    public NameIdList getData() { return data; }

    public static class NameIdList {
        @Expose @SerializedName("list") private ArrayList<NameId> list;

        /**
         * Null, not empty, when the JSON has no list key.
         */
        public ArrayList<NameId> getList() { return list; }
    }
}
