package co.classplus.app.data.model.resources;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class YoutubeItemModel extends BaseResponseModel {

    private YoutubeItems data;

    /**
     * The getter names differ from the fields: getItems() returns data and getYoutubeItems()
     * returns items. Either may be null.
     */
    public YoutubeItems getItems() {
        return data;
    }

    /** The videos the server found for the checked link. */
    public static class YoutubeItems {
        private ArrayList<YoutubeItem> items;

        public ArrayList<YoutubeItem> getYoutubeItems() {
            return items;
        }
    }
}
