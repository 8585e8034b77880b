package co.classplus.app.data.model.videostore.overview;

/** A server model of the API; Gson fills it: how a course's selling price splits between reseller and owner. */
public class PriceBreakupModel {
    /**
     * Amounts arrive as text, so parse them before doing any arithmetic.
     */
    public String sellingPrice, yourShare, ownerShare, handlingCharges;
}
