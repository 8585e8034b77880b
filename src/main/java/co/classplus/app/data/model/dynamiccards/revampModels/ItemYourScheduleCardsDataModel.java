/*
 * Gson fills this read-only holder from the @SerializedName keys. Nothing here compares the times
 * or picks one of the three cards, so callers make that choice against the clock. A key missing
 * from the JSON leaves its field null, and the getter passes that null on.
 */
package co.classplus.app.data.model.dynamiccards.revampModels;

import co.classplus.app.data.model.dynamiccards.CardResponseModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class of a day in the your-schedule card: two times (epoch milliseconds, as text) and the
 * card to show before the first, after the first and after the second.
 */
public class ItemYourScheduleCardsDataModel {

    /**
     * Text, not a number: parse it to a long before comparing (for example "90000" becomes 90000
     * ms), and be ready for null or non-numeric text.
     */
    @Expose @SerializedName("timeStamp1") private String timeStamp1;
    @Expose @SerializedName("timeStamp2") private String timeStamp2;
    @Expose @SerializedName("beforeTimeStamp1") private CardResponseModel beforeTimeStamp1;
    @Expose @SerializedName("afterTimeStamp1") private CardResponseModel afterTimeStamp1;
    @Expose @SerializedName("afterTimeStamp2") private CardResponseModel afterTimeStamp2;
    @Expose @SerializedName("emblem4") private EmblemModel emblem4;

    public String getTimeStamp1() { return timeStamp1; }
    public String getTimeStamp2() { return timeStamp2; }
    public CardResponseModel getBeforeTimeStamp1() { return beforeTimeStamp1; }
    public CardResponseModel getAfterTimeStamp1() { return afterTimeStamp1; }
    public CardResponseModel getAfterTimeStamp2() { return afterTimeStamp2; }
    public EmblemModel getEmblem4() { return emblem4; }
}
