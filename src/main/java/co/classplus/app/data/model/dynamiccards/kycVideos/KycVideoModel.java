/*
 * Reuses HeaderedCardModel for the card header and fixes its type argument to KycVideoData, so
 * Gson parses HeaderedCardModel's generic content as these video entries. Each entry has no
 * setters and stays as parsed.
 */
package co.classplus.app.data.model.dynamiccards.kycVideos;

import co.classplus.app.data.model.dynamiccards.EmblemModel;
import co.classplus.app.data.model.dynamiccards.HeaderedCardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The KYC videos card: its header (HeaderedCardModel) over its videos. */
public class KycVideoModel extends HeaderedCardModel<KycVideoModel.KycVideoData> {

    /** One video: its title, icon, emblem and where a tap leads. */
    public static class KycVideoData {
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("icon") private String icon;
        @Expose @SerializedName("emblem") private EmblemModel emblem;
        @Expose @SerializedName("emblem1") private EmblemModel emblem1;
        @Expose @SerializedName("emblem2") private EmblemModel emblem2;
        /**
         * The Java field is named deeplinkModel but reads the JSON key deeplink. Renaming the
         * field leaves the parse unchanged, while changing the key string would stop it from being
         * filled.
         */
        @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplinkModel;

        public String getTitle() { return title; }
        public String getIcon() { return icon; }
        public EmblemModel getEmblem() { return emblem; }
        public EmblemModel getEmblem1() { return emblem1; }
        public EmblemModel getEmblem2() { return emblem2; }
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplinkModel() { return deeplinkModel; }
    }
}
