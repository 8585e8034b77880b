package co.classplus.app.data.model.wellenia.webview;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The web card: title, the page address and its height. */
public class WebViewModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("height") private Integer height;

    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public Integer getHeight() { return height; }
}
