/*
 * Three boxed totals of a student's fees, read as the server sends them. Nothing here checks that
 * totalPaid plus totalUnpaid equals totalFees, and an absent key gives null.
 */
package co.classplus.app.data.model.payments.studentpayments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A student's fee summary; Gson fills it. */
public class StudentSummary {

    @Expose @SerializedName("totalFees") private Double totalFees;
    @Expose @SerializedName("totalPaid") private Double totalPaid;
    @Expose @SerializedName("totalUnpaid") private Double totalUnpaid;

    public Double getTotalFees() { return totalFees; }
    public Double getTotalPaid() { return totalPaid; }
    public Double getTotalUnpaid() { return totalUnpaid; }
}
