package co.classplus.app.data.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The survey the signed-in user has open, if any: whom its answers go to. */
public class ActiveSurveyData {

    /**
     * This is an int flag from the server. It reads as 0 when the key is absent.
     */
    @Expose @SerializedName("isActive") private int isActive;
    @Expose @SerializedName("receiverId") private String receiverId;

    public int getIsActive() { return isActive; }
    public String getReceiverId() { return receiverId; }
}
