/*
 * Reads a student's payments in three levels: data.responseData holds summary (a StudentSummary)
 * and instalmentData, whose three lists split FeeTransaction entries into due, upcoming and paid.
 * No level has a default, so any absent key leaves that getter null, and callers must check each
 * step of the chain.
 */
package co.classplus.app.data.model.studentprofile.payments;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.payments.studentpayments.StudentSummary;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A student's payments tab: the fee summary and the due, upcoming and paid instalments; Gson fills it. */
public class PaymentsResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private Data data;

    public Data getData() { return data; }

    /**
     * Matches the JSON object under data, which holds only responseData.
     */
    public static class Data {

        @Expose @SerializedName("responseData") private ResponseData responseData;

        public ResponseData getResponseData() { return responseData; }

        /**
         * The JSON object found at data.responseData.
         */
        public static class ResponseData {
            @Expose @SerializedName("summary") private StudentSummary summary;
            @Expose @SerializedName("instalmentData") private InstalmentData instalmentData;

            public StudentSummary getSummary() { return summary; }
            public InstalmentData getInstalmentData() { return instalmentData; }
        }

        public static class InstalmentData {
            /**
             * Each list is null, not empty, when its key is absent; nothing here moves an entry
             * from one list to another.
             */
            @Expose @SerializedName("dueInstalments") private ArrayList<FeeTransaction> dueInstalments;
            @Expose @SerializedName("upcomingInstalments") private ArrayList<FeeTransaction> upcomingInstalments;
            @Expose @SerializedName("paidInstalments") private ArrayList<FeeTransaction> paidInstalments;

            public ArrayList<FeeTransaction> getDueInstalments() { return dueInstalments; }
            public ArrayList<FeeTransaction> getUpcomingInstalments() { return upcomingInstalments; }
            public ArrayList<FeeTransaction> getPaidInstalments() { return paidInstalments; }
        }
    }
}
