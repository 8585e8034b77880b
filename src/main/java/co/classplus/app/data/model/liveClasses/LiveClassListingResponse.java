/*
 * Holds one listing page as Gson reads it from the listing response model's "data". Every field is
 * a boxed or object type, so any key the server leaves out reads back as null rather than zero.
 */
package co.classplus.app.data.model.liveClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;

/** One page of live classes (recordings) with its counts, flags and the live card; Gson fills it. */
public class LiveClassListingResponse {

    /**
     * The items use the shared content base type, so recordings are handled by the same model as
     * other content.
     */
    @Expose @SerializedName("list") private ArrayList<ContentBaseModel> list;
    @Expose @SerializedName("totalCount") private Integer totalCount;
    @Expose @SerializedName("totalStudents") private Integer totalStudents;
    /**
     * An integer flag exactly as the server sends it; unboxing a null value to int throws, so
     * compare it as an Integer.
     */
    @Expose @SerializedName("canGoLive") private Integer canGoLive;
    @Expose @SerializedName("isAgora") private Integer isAgora;
    /**
     * Null unless the server includes a recharge prompt in this page.
     */
    @Expose @SerializedName("rechargePrompt") private CreditsExhaustedMessage rechargePrompt;
    @Expose @SerializedName("liveCard") private BatchList.LiveCard liveCard;

    public ArrayList<ContentBaseModel> getList() { return list; }
    public Integer getTotalCount() { return totalCount; }
    public Integer getTotalStudents() { return totalStudents; }
    public Integer getCanGoLive() { return canGoLive; }
    public Integer getIsAgora() { return isAgora; }
    public CreditsExhaustedMessage getRechargePrompt() { return rechargePrompt; }
    public BatchList.LiveCard getLiveCard() { return liveCard; }
}
