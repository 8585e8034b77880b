/*
 * Holds one EMI scheme as the server sends it; it is read-only once Gson fills it. Every field is
 * boxed, so any key the server omits comes back null and must be checked before arithmetic or
 * unboxing.
 */
package co.classplus.app.data.model.payments.ezcred;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: one EMI scheme a course fee can be paid in; Gson fills it. */
public class EzCredScheme {

    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("scheme") private String scheme;
    @Expose @SerializedName("effectiveTenure") private Integer effectiveTenure;
    /**
     * Both bounds are kept as sent; nothing here compares a price against them.
     */
    @Expose @SerializedName("minPrice") private Double minPrice;
    @Expose @SerializedName("maxPrice") private Double maxPrice;
    @Expose @SerializedName("totalEMI") private Integer totalEMI;
    @Expose @SerializedName("downpayment") private Integer downpayment;
    /**
     * Text, not a number, unlike the other amounts in this class.
     */
    @Expose @SerializedName("processingFee") private String processingFee;
    @Expose @SerializedName("subventionCharges") private Double subventionCharges;

    public String getName() { return name; }
    public String getScheme() { return scheme; }
    public Integer getEffectiveTenure() { return effectiveTenure; }
    public Double getMinPrice() { return minPrice; }
    public Double getMaxPrice() { return maxPrice; }
    public Integer getTotalEMI() { return totalEMI; }
    public Integer getDownpayment() { return downpayment; }
    public String getProcessingFee() { return processingFee; }
    public Double getSubventionCharges() { return subventionCharges; }
}
