package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetOverviewModel extends BaseResponseModel {

    @com.google.gson.annotations.SerializedName("data")
    private OverViewModel overviewModel;

    public OverViewModel getOverviewModel() {
        return overviewModel;
    }

    /** One course of the bundle a course is sold in: its name, type, platform share and picture. */
    public static class Bundle {
        @com.google.gson.annotations.SerializedName("courseName") private String courseName;
        @com.google.gson.annotations.SerializedName("courseType") private String courseType;
        @com.google.gson.annotations.SerializedName("cpShare") private String cpShare;
        @com.google.gson.annotations.SerializedName("imageUrl") private String imageUrl;

        public String getCourseName() { return courseName; }
        public String getCourseType() { return courseType; }
        public String getCpShare() { return cpShare; }
        public String getImageUrl() { return imageUrl; }
    }

    public static class CertificateDetail {
    }

    public static class EndSessionCard {
    }

    /** An alert about a course's instalments: its icon, heading and text, its button and state. */
    public static class InstallmentAlert {
        @com.google.gson.annotations.SerializedName("icon") private String icon;
        @com.google.gson.annotations.SerializedName("heading") private String heading;
        @com.google.gson.annotations.SerializedName("text") private String text;
        @com.google.gson.annotations.SerializedName("button") private ButtonModel buttonModel;
        @com.google.gson.annotations.SerializedName("alertState") private Integer alertState;
        @com.google.gson.annotations.SerializedName("purchaseText") private String purchaseText;
        @com.google.gson.annotations.SerializedName("purchaseAmount") private Double purchaseAmount;

        public String getIcon() { return icon; }
        public String getHeading() { return heading; }
        public String getText() { return text; }
        public ButtonModel getButtonModel() { return buttonModel; }
        public Integer getAlertState() { return alertState; }
        public String getPurchaseText() { return purchaseText; }
        public Double getPurchaseAmount() { return purchaseAmount; }
    }

    /** A button the overview shows: its text and where it leads. */
    public static class ButtonModel {
        @com.google.gson.annotations.SerializedName("text") private String text;
        @com.google.gson.annotations.SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;

        public String getText() { return text; }
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
    }

    public static class InstallmentEmblem {
    }

    public static class InstallmentsData {
    }

    /** A share target for a course link: the app's name and icon, its share type and the text to share. */
    public static class Links {
        @Expose @SerializedName("type") private String type;
        @Expose @SerializedName("shareText") private String shareText;
        @Expose @SerializedName("iconUrl") private String iconUrl;
        @Expose @SerializedName("appName") private String appName;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getShareText() { return shareText; }
        public void setShareText(String shareText) { this.shareText = shareText; }
        public String getIconUrl() { return iconUrl; }
        public String getAppName() { return appName; }
    }

    public static class MetaData {
    }

    public static class OverViewCourseModel {
    }

    public static class OverViewModel {
    }

    public static class OverviewRestrictionInfoModel {
    }

    public static class SamplingData {
    }

    public static class SocialLinks {
    }

    public static class States {
        public String key;
        public String name;
    }

    public static class VideoDisclaimerModel {
    }

    public static class VideoRestrictionModel {
    }
}
