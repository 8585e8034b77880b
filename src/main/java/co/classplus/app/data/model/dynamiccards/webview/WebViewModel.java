/*
 * Gson fills this web card and its getters return the values as parsed. setHeight is the only way
 * to change a value afterwards.
 */
package co.classplus.app.data.model.dynamiccards.webview;

import co.classplus.app.data.model.dynamiccards.CTAModel;


import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The web card: title, its view-all link, the page address, its height (dp) and the cache key its clicks report. */
public class WebViewModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * A boxed Float that is null when absent; as a dp value, it must be scaled by the screen
     * density before use as pixels.
     */
    @Expose @SerializedName("height") private Float height;
    @Expose @SerializedName("cacheKey") private String cacheKey;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getUrl() { return url; }
    public Float getHeight() { return height; }
    public void setHeight(Float height) { this.height = height; }
    public String getCacheKey() { return cacheKey; }
}
