/*
 * A read-only Gson model of the payments carousel. Its rows reuse ListingWithoutFilterItemModel,
 * so each payment row has the listing row's shape, including the shared FooterModel.
 */
package co.classplus.app.data.model.dynamiccards.PaymentCarousel;

import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The payments carousel: title, view-all link, action and its payment items. */
public class PaymentCarouselCardModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * The cta is a separate key from viewAll; either one can be null while the other is set.
     */
    @Expose @SerializedName("cta") private CTAModel cta;
    /**
     * The row type is written out in full because it lives in the ListingWithoutFilter package.
     * The list is null when the key is absent.
     */
    @Expose @SerializedName("items") private ArrayList<co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel> items;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public CTAModel getCta() { return cta; }
    public ArrayList<co.classplus.app.data.model.dynamiccards.ListingWithoutFilter.ListingWithoutFilterItemModel> getItems() { return items; }
}
