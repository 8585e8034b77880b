package co.classplus.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A batch as lists name it: its id, code and name. */
public class BatchBaseModel {

    @Expose @SerializedName("batchId") private int batchId;
    @Expose @SerializedName("batchCode") private String batchCode;
    @Expose @SerializedName("name") private String name;

    public int getBatchId() { return batchId; }
    public void setBatchId(int batchId) { this.batchId = batchId; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
