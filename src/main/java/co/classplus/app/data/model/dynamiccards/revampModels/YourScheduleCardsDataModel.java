/*
 * Gson builds one instance per day tab, nesting the same type under responseDifference. The device
 * then marks the tab through setShowDotLocal, the only setter.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;

import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One day tab of the your-schedule card: its emblem, its classes, the emblem its fetched content brought
 * (responseDifference) and whether the tab shows a dot (set on the device).
 */
public class YourScheduleCardsDataModel {

    @Expose @SerializedName("emblem") private EmblemModel emblem;
    /**
     * It has the same type as its holder, so a nested instance can hold its own
     * responseDifference; it is null when the key is absent.
     */
    @Expose @SerializedName("responseDifference") private YourScheduleCardsDataModel responseDifference;
    @Expose @SerializedName("items") private ArrayList<ItemYourScheduleCardsDataModel> items;
    private boolean showDotLocal;

    public EmblemModel getEmblem() { return emblem; }
    public YourScheduleCardsDataModel getResponseDifference() { return responseDifference; }
    public ArrayList<ItemYourScheduleCardsDataModel> getItems() { return items; }
    public boolean getShowDotLocal() { return showDotLocal; }
    public void setShowDotLocal(boolean showDotLocal) { this.showDotLocal = showDotLocal; }
}
