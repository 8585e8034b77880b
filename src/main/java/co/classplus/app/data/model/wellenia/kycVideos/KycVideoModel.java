package co.classplus.app.data.model.wellenia.kycVideos;

import co.classplus.app.data.model.wellenia.CTAModel;
import co.classplus.app.data.model.wellenia.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The KYC videos card: title, view-all link, header (shown when showHeader is 1), layout kind, action and its videos. */
public class KycVideoModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("subHeading") private String subHeading;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("showHeader") private Integer showHeader;
    @Expose @SerializedName("emblem1") private EmblemModel emblem1;
    @Expose @SerializedName("type") private Integer type;
    @Expose @SerializedName("cta") private CTAModel cta;
    @Expose @SerializedName("contents") private ArrayList<KycVideoData> contents;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getSubHeading() { return subHeading; }
    public String getImageUrl() { return imageUrl; }
    public Integer getShowHeader() { return showHeader; }
    public EmblemModel getEmblem1() { return emblem1; }
    public Integer getType() { return type; }
    public CTAModel getCta() { return cta; }
    public ArrayList<KycVideoData> getContents() { return contents; }

    /** One video: its title, icon, emblem and where a tap leads. */
    public static class KycVideoData {
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("icon") private String icon;
        @Expose @SerializedName("emblem") private EmblemModel emblem;
        @Expose @SerializedName("emblem1") private EmblemModel emblem1;
        @Expose @SerializedName("emblem2") private EmblemModel emblem2;
        @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplinkModel;

        public String getTitle() { return title; }
        public String getIcon() { return icon; }
        public EmblemModel getEmblem() { return emblem; }
        public EmblemModel getEmblem1() { return emblem1; }
        public EmblemModel getEmblem2() { return emblem2; }
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplinkModel() { return deeplinkModel; }
    }
}
