package co.classplus.app.data.model.videostore.overview;

/** A server model of the API; Gson fills it: a resold course's lowest price, the reseller's share and a note. */
public class ResalePricingModel {
    /**
     * minPrice is text, unlike the Float reseller figures below.
     */
    public String minPrice, description;
    public Float priceShare, resellerMinimumPrice, resellerShare;
}
