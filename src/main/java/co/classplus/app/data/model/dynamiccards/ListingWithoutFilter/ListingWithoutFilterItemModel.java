/*
 * Holds one listed row as Gson parses it. The same type also fills the items of
 * PaymentCarouselCardModel, so changing its keys affects both cards. The row's status, footer and
 * deeplink are nested objects, each null when its key is absent.
 */
package co.classplus.app.data.model.dynamiccards.ListingWithoutFilter;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One listed item: heading, sub-heading, status, footer and where a tap leads. */
public class ListingWithoutFilterItemModel {

    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    /**
     * Status is a static nested class, so it keeps no link to an outer item and Gson can create it
     * on its own.
     */
    @Expose @SerializedName("status") private Status status;
    /**
     * The footer is the shared FooterModel; a row fills only the footer keys it needs, and the
     * rest stay null.
     */
    @Expose @SerializedName("footer") private co.classplus.app.data.model.dynamiccards.FooterModel footer;
    /**
     * This is null when a tap on the row should lead nowhere, so callers must check it before use.
     */
    @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public Status getStatus() { return status; }
    public co.classplus.app.data.model.dynamiccards.FooterModel getFooter() { return footer; }
    public DeeplinkModel getDeeplink() { return deeplink; }

    /** The item's status label: its text, colour and icon. */
    public static class Status {
        /**
         * The status text, colour and url each come from their own key, and any of them can be
         * null.
         */
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("color") private String color;
        @Expose @SerializedName("url") private String url;

        public String getText() { return text; }
        public String getColor() { return color; }
        public String getUrl() { return url; }
    }
}
