package co.classplus.app.data.model.grow.videos;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class MyVideosTemplatesModel extends BaseResponseModel {

    /**
     * The videos sit two levels down, under "data" and then "list". Either level is null when the
     * response omits it.
     */
    @Expose @SerializedName("data") private MyVideosList list;
    /** Set by the view model: whether this page replaces the shown videos. */
    private boolean toClear;

    public MyVideosList getList() { return list; }
    /**
     * False by default, so a page is appended unless setToClear(true) is called.
     */
    public boolean getToClear() { return toClear; }
    public void setToClear(boolean toClear) { this.toClear = toClear; }

    /** The page of the user's videos. */
    public static class MyVideosList {
        @Expose @SerializedName("list") private ArrayList<MyVideoTemplateModel> myVideosList;

        public ArrayList<MyVideoTemplateModel> getMyVideosList() { return myVideosList; }
    }
}
