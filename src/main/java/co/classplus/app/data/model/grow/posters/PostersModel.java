package co.classplus.app.data.model.grow.posters;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A server model of the API; Gson fills it. */
public class PostersModel extends BaseResponseModel {

    /**
     * Starts empty, but an explicit null "data" in the response makes Gson set it to null.
     */
    @Expose @SerializedName("data") private ArrayList<PosterItemModel> data = new ArrayList<>();
    /** Set by the list view model: whether this page replaces the shown posters. */
    private boolean toClear;

    public ArrayList<PosterItemModel> getData() { return data; }
    /**
     * False by default, so a page is added to the shown posters unless setToClear(true) is called.
     */
    public boolean getToClear() { return toClear; }
    public void setToClear(boolean toClear) { this.toClear = toClear; }
}
