package co.classplus.app.data.model.batch.list;

/** A server model of the API; Gson fills it. */
public class BatchList implements Cloneable {

    private int ownerId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("batchId")
    private int batchId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    /** Whether the payments' batch filter has this batch ticked; set by the filter, not by the server. */
    private transient boolean isSelected;

    public int getBatchId() {
        return batchId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("batchStudyMaterialUrl")
    private String batchStudyMaterialUrl;

    public String getBatchStudyMaterialUrl() {
        return batchStudyMaterialUrl;
    }

    public void setBatchStudyMaterialUrl(String batchStudyMaterialUrl) {
        this.batchStudyMaterialUrl = batchStudyMaterialUrl;
    }

    public int getOwnerId() {
        return ownerId;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /** The live-class card of a batch: whether the tutor may run live classes, or must recharge first. */
    public static class LiveCard {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("eligibilityText")
        private String eligibilityText;

        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("showRechargeButton")
        private int showRechargeButton;

        public String getEligibilityText() {
            return eligibilityText;
        }

        public int getShowRechargeButton() {
            return showRechargeButton;
        }
    }
}
