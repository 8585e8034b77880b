package co.classplus.app.data.model.wellenia.FocusContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A card's content as the server sends it; Gson fills it. */
public class FocusContentModel {
}
