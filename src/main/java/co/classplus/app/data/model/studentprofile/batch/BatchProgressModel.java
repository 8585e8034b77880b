package co.classplus.app.data.model.studentprofile.batch;

/** A server model of the API; Gson fills it. */
public class BatchProgressModel {

    @com.google.gson.annotations.SerializedName("responseData")
    private java.util.ArrayList<BatchProgressModel> responseData;

    public java.util.ArrayList<BatchProgressModel> getResponseData() {
        return responseData;
    }

    @com.google.gson.annotations.SerializedName("batchId")
    private int batchId;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    public int getBatchId() {
        return batchId;
    }

    public String getName() {
        return name;
    }
}
