package co.classplus.app.data.model.wellenia.revampModels;

import co.classplus.app.data.model.wellenia.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One day tab of the your-schedule card: its emblem and whether it shows a dot. */
public class YourScheduleCardsDataModel {

    @Expose @SerializedName("emblem") private EmblemModel emblem;

    public EmblemModel getEmblem() { return emblem; }
}
