/*
 * A generic Gson model whose contents list holds items of type T. Gson can build T items only when
 * it is given the full generic type, for example through a TypeToken. Read with the raw class, the
 * objects in the list come out as LinkedTreeMap instead.
 */
package co.classplus.app.data.model.dynamiccards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A card with a header over its items (the games and KYC videos cards): title, view-all link,
 * header (shown when showHeader is 1), layout kind, action and its items.
 */
public class HeaderedCardModel<T> {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * showHeader is boxed and null when the key is missing, so a test against 1 must handle null
     * before unboxing.
     */
    @Expose @SerializedName("showHeader") private Integer showHeader;
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;
    /**
     * The layout kind is a boxed number and is null when absent.
     */
    @Expose @SerializedName("type") private Integer type;
    @Expose @SerializedName("cta") private CTAModel cta;
    /**
     * The items list is null, not empty, when the key is missing.
     */
    @Expose @SerializedName("contents") private ArrayList<T> contents;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getImageUrl() { return imageUrl; }
    public Integer getShowHeader() { return showHeader; }
    public EmblemModel getEmblem1() { return emblem1; }
    public Integer getType() { return type; }
    public CTAModel getCta() { return cta; }
    public ArrayList<T> getContents() { return contents; }
}
