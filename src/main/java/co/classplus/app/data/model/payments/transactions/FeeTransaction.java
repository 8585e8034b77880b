/*
 * Holds one student fee instalment as Gson reads it from the server, and carries it between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must list the
 * sixteen fields in the same order and with the same types: ints, floats and strings by value, and
 * the nested student last through its own Parcelable. There are no setters, so other classes can
 * only read the fields after parsing or unparcelling.
 */
package co.classplus.app.data.model.payments.transactions;

import android.os.Parcel;
import android.os.Parcelable;

import co.classplus.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API: one fee instalment of a student; Gson fills it. */
public class FeeTransaction implements Parcelable {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("userFeeId") private int userFeeId;
    @Expose @SerializedName("instalmentNumber") private int instalmentNumber;
    @Expose @SerializedName("transactionName") private String transactionName;
    /**
     * Stored as a float. Here and in the int fields below, Gson leaves a missing number at 0,
     * since primitive fields cannot hold null.
     */
    @Expose @SerializedName("discountedAmount") private float discountedAmount;
    @Expose @SerializedName("taxType") private int taxType;
    @Expose @SerializedName("taxValue") private float taxValue;
    @Expose @SerializedName("isActive") private int isActive;
    @Expose @SerializedName("isPaid") private int isPaid;
    @Expose @SerializedName("ezEMIActive") private int ezEMIActive;
    /**
     * The date strings are kept exactly as the server sends them; this class does not parse them.
     */
    @Expose @SerializedName("dueDate") private String dueDate;
    @Expose @SerializedName("receiptDate") private String receiptDate;
    @Expose @SerializedName("paymentMode") private String paymentMode;
    @Expose @SerializedName("remarks") private String remarks;
    @Expose @SerializedName("receiptUrl") private String receiptUrl;
    @Expose @SerializedName("student") private StudentBaseModel student;

    public int getId() { return id; }
    public int getUserFeeId() { return userFeeId; }
    public int getInstalmentNumber() { return instalmentNumber; }
    public String getTransactionName() { return transactionName; }
    public float getDiscountedAmount() { return discountedAmount; }
    public int getTaxType() { return taxType; }
    public float getTaxValue() { return taxValue; }
    public int getIsActive() { return isActive; }
    public int getIsPaid() { return isPaid; }
    public int getEzEMIActive() { return ezEMIActive; }
    public String getDueDate() { return dueDate; }
    public String getReceiptDate() { return receiptDate; }
    public String getPaymentMode() { return paymentMode; }
    public String getRemarks() { return remarks; }
    public String getReceiptUrl() { return receiptUrl; }
    public StudentBaseModel getStudent() { return student; }

    /**
     * Reads the fields in the exact order writeToParcel writes them. A mismatch shifts every later
     * read and gives wrong values or an exception.
     */
    protected FeeTransaction(Parcel in) {
        id = in.readInt();
        userFeeId = in.readInt();
        instalmentNumber = in.readInt();
        transactionName = in.readString();
        discountedAmount = in.readFloat();
        taxType = in.readInt();
        taxValue = in.readFloat();
        isActive = in.readInt();
        isPaid = in.readInt();
        ezEMIActive = in.readInt();
        dueDate = in.readString();
        receiptDate = in.readString();
        paymentMode = in.readString();
        remarks = in.readString();
        receiptUrl = in.readString();
        // The student is read with StudentBaseModel's class loader, which readParcelable needs to
        // find that class's CREATOR. A null student written by writeParcelable comes back as null.
        student = in.readParcelable(StudentBaseModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userFeeId);
        dest.writeInt(instalmentNumber);
        dest.writeString(transactionName);
        dest.writeFloat(discountedAmount);
        dest.writeInt(taxType);
        dest.writeFloat(taxValue);
        dest.writeInt(isActive);
        dest.writeInt(isPaid);
        dest.writeInt(ezEMIActive);
        dest.writeString(dueDate);
        dest.writeString(receiptDate);
        dest.writeString(paymentMode);
        dest.writeString(remarks);
        dest.writeString(receiptUrl);
        // Passing flags on lets the nested student use the same write flags as this object.
        dest.writeParcelable(student, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild instances from a parcel and to create typed arrays of a
     * given size.
     */
    public static final Creator<FeeTransaction> CREATOR = new Creator<FeeTransaction>() {
        @Override
        public FeeTransaction createFromParcel(Parcel in) {
            return new FeeTransaction(in);
        }

        @Override
        public FeeTransaction[] newArray(int size) {
            return new FeeTransaction[size];
        }
    };
}
