package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class GetOverviewModel extends BaseResponseModel {

    /**
     * The overview sits under "data". OverViewModel then nests the course one level further, in
     * overViewCourseModel.
     */
    @com.google.gson.annotations.SerializedName("data")
    private OverViewModel overviewModel;

    public OverViewModel getOverviewModel() {
        return overviewModel;
    }

    /** One course of the bundle a course is sold in: its name, type, platform share and picture. */
    public static class Bundle {
        /**
         * cpShare comes as a string, not a number.
         */
        @com.google.gson.annotations.SerializedName("courseName") private String courseName;
        @com.google.gson.annotations.SerializedName("courseType") private String courseType;
        @com.google.gson.annotations.SerializedName("cpShare") private String cpShare;
        @com.google.gson.annotations.SerializedName("imageUrl") private String imageUrl;

        public String getCourseName() { return courseName; }
        public String getCourseType() { return courseType; }
        public String getCpShare() { return cpShare; }
        public String getImageUrl() { return imageUrl; }
    }

    /** The course's certificate card: icon, texts, arrow and where it leads. */
    public static class CertificateDetail {
        public String icon, text, subText, nextIcon;
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;
    }

    /** The sheet offered when a trial ends: the course, its price and discount, the button and a coupon footer. */
    public static class EndSessionCard {
        public String title, courseImageUrl, courseName, handlingChargesText, text, buttonText;
        /**
         * Boxed: null when absent.
         */
        public Float price, discount;
        public DrawerFooter bottomDrawerFooter;
    }

    /** The coupon footer of the trial-end sheet. */
    public static class DrawerFooter {
        public String icon, heading, subHeading;
        /**
         * This is the nested GetOverviewModel.Label, not
         * co.classplus.app.data.model.videostore.course.Label, which has other fields.
         */
        public Label emblem;
    }

    /** A coloured text label (course label, sampling label, import note). */
    public static class Label {
        /**
         * Starts as empty strings, so a key the response omits stays "". An explicit JSON null
         * still sets null.
         */
        public String text = "", txtColor = "", bgColor = "";
    }

    /** An alert about a course's instalments: its icon, heading and text, its button and state. */
    public static class InstallmentAlert {
        @com.google.gson.annotations.SerializedName("icon") private String icon;
        @com.google.gson.annotations.SerializedName("heading") private String heading;
        @com.google.gson.annotations.SerializedName("text") private String text;
        @com.google.gson.annotations.SerializedName("button") private ButtonModel buttonModel;
        /**
         * Boxed: null when absent, so compare with equals or unbox after a null check.
         */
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

    /** The pay-in-instalments card: icon, heading, text, arrow and where it leads. */
    public static class InstallmentEmblem {
        public String icon, heading, text, arrowIcon;
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;
    }

    /** The instalments card of a course (same fields as the emblem). */
    public static class InstallmentsData extends InstallmentEmblem {
    }

    /** A course's instalments: the cards, the state bought in, the paid summary and the next payment. */
    public static class Installments {
        /**
         * InstallmentsData adds no fields to InstallmentEmblem. The distinct type only marks which
         * card it holds.
         */
        public InstallmentsData installmentData;
        public InstallmentEmblem installmentEmblem;
        public InstallmentAlert installmentPaymentData;
        public PaidInstallmentSummary paidInstallmentSummary;
        /**
         * A yes/no integer; null when the response omits it.
         */
        public Integer purchasedViaInstallment;
        /**
         * The same key-and-name type as the entries of OverViewCourseModel.states.
         */
        public States stateOfPurchase;
    }

    /** What was paid in instalments: rows of key and coloured value, and a button. */
    public static class PaidInstallmentSummary {
        /**
         * Null when the summary has no rows.
         */
        public java.util.ArrayList<InfoRow> info;
        public ButtonModel buttonModel;
    }

    /** One row of the paid summary: its title and its value in a colour. */
    public static class InfoRow {
        public String key;
        public InfoValue value;
    }

    public static class InfoValue {
        /**
         * The colour is kept as the string sent.
         */
        public String text, color;
    }

    /** A share target for a course link: the app's name and icon, its share type and the text to share. */
    public static class Links {
        @Expose @SerializedName("type") private String type;
        @Expose @SerializedName("shareText") private String shareText;
        @Expose @SerializedName("iconUrl") private String iconUrl;
        @Expose @SerializedName("appName") private String appName;

        public String getType() { return type; }
        /**
         * Only type and shareText have setters, so these two can be changed after parsing.
         */
        public void setType(String type) { this.type = type; }
        public String getShareText() { return shareText; }
        public void setShareText(String shareText) { this.shareText = shareText; }
        public String getIconUrl() { return iconUrl; }
        public String getAppName() { return appName; }
    }

    /** The course's flags for this user (yes/no integers) and its price and bundle. */
    public static class MetaData {
        /**
         * All flags are boxed, so any may be null when absent. Unboxing a null throws
         * NullPointerException.
         */
        public Integer id, isOwn, isReselling, isPurchased, hasCoupon, hasViewed, toShowShareObjects, isLiked,
                isPhysicalDeliveryEnabled, showSignUp, canEditPermissions, canPublishCourse, isPriceEditable, isPublished,
                isRecommendedCourseAvailable, isResellerUpdated, isFeatured;
        public String recommendTitle, recommendMessage;
        /**
         * Floats here, while PriceDetails carries payable amounts as long minor units.
         */
        public Float maxDiscount, price;
        public BundleData bundleData;

        /**
         * Named like the field; it returns the boxed flag, not a boolean.
         */
        public Integer isLiked() { return isLiked; }
        public Integer isPhysicalDeliveryEnabled() { return isPhysicalDeliveryEnabled; }
    }

    /** The bundle a course is sold in. */
    public static class BundleData {
        public Integer bundleId;
        public java.util.ArrayList<CouponPriceDetail> bundles;
    }

    /** One course as the overview shows it. */
    public static class OverViewCourseModel {
        public String alert;
        /**
         * Reuses CourseFooterModel, whose list and isListLoaded carry no JSON names.
         */
        public java.util.ArrayList<co.classplus.app.data.model.videostore.course.CourseFooterModel> cardData;
        public java.util.ArrayList<Category> categories;
        public CertificateDetail certificateDetail;
        public co.classplus.app.data.model.base.UserBaseModel chatUser;
        public java.util.ArrayList<co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel> coownerList;
        public CoownerMeta coownerMeta;
        public CreatedBy createdBy;
        public Details details;
        public EndSessionCard endSessionCard;
        public java.util.ArrayList<co.classplus.app.data.model.videostore.content.ContentBaseModel> freeContent;
        /**
         * Boxed: null when the key is absent.
         */
        public Integer multipleValiditySelected;
        /**
         * goLiveCard, liveCard and zoomLiveCard share BatchDetailsModel.LiveCard, and each is read
         * from its own key.
         */
        public co.classplus.app.data.model.batch.overview.BatchDetailsModel.LiveCard goLiveCard, liveCard, zoomLiveCard;
        /**
         * These use the nested Label, whose fields start as empty strings.
         */
        public Label importInfo, label, samplingLabel;
        public Installments installments;
        public Likes likes;
        public MetaData metadata;
        public java.util.ArrayList<co.classplus.app.data.model.videostore.course.MultipleValidityModel> multipleValidity;
        public PaymentSummary paymentSummary;
        public PhysicalShipment physicalShipment;
        public PriceDetails priceDetails;
        /**
         * Reuses CourseCouponsModel.CouponsData, so changes there reach this field.
         */
        public CourseCouponsModel.CouponsData priceDetailsForGuest;
        public Resources resources;
        public SamplingData samplingData;
        public SocialLinks socialLinks;
        public java.util.ArrayList<States> states;
        public UpcomingLiveClasses upcomingLiveClasses;
        public ShipmentAddress userShipmentAddress;
        public VideoDisclaimerModel videoDisclaimerModel;
        public VideoRestrictionModel videoRestrictionModel;

        public Integer getMultipleValiditySelected() { return multipleValiditySelected; }
        public Details getDetails() { return details; }
    }

    /** A category of the course and its sub-categories. */
    public static class Category {
        public String name;
        /**
         * Categories nest to any depth through subCat. A leaf's subCat is null when the key is
         * absent.
         */
        public java.util.ArrayList<Category> subCat;
    }

    /** The heading of the course's faculty row. */
    public static class CoownerMeta {
        public String header;
        public Boolean isNew;
    }

    /** The course's creator and the permissions shared with resellers. */
    public static class CreatedBy {
        public String name, institute, phoneNumber;
        public java.util.ArrayList<String> sharedPermissions;
    }

    /** The course's name, picture, description, duration or expiry, share link and terms. */
    public static class Details {
        /**
         * courseExpiresAt and duration are kept as strings; nothing here parses them.
         */
        public String name, courseExpiresAt, description, duration, shareStatus, shareUrl, thumbnail, tncUrl;
        public Integer isAvailableOnWeb;

        public String getName() { return name; }
    }

    /** How many liked the course, and the icon shown with it. */
    public static class Likes {
        /**
         * The like count comes as text, not a number.
         */
        public String icon, value;
    }

    /** What the user paid and the receipt. */
    public static class PaymentSummary {
        /**
         * The amount comes as display text.
         */
        public String amount, receiptDate, receiptUrl;
    }

    /** Whether the course ships as a physical kit, and in how many days. */
    public static class PhysicalShipment {
        public String icon, text, tentativeDeliveryDays;
        /**
         * MetaData.isPhysicalDeliveryEnabled is read from a separate key, so the two may differ.
         */
        public Integer isPhysicalDeliveryEnabled;

        public Integer isPhysicalDeliveryEnabled() { return isPhysicalDeliveryEnabled; }
    }

    /** The course's price (amounts payable in minor units), discount, charges and resale terms. */
    public static class PriceDetails {
        /**
         * Boxed: null when absent.
         */
        public Float coursePrice, discount, handlingCharges;
        /**
         * Primitive long, so a missing amount reads as 0, not null, unlike the boxed Float fields
         * above.
         */
        public long totalPayableAmount, totalAmount;
        public Integer isPreview, isPriceDetails;
        public String tncUrl;
        public PriceBreakupModel priceBreakup;
        public ResalePricingModel resalePricing;
    }

    /** How many videos, files and tests the course holds. */
    public static class Resources {
        public Integer videos, files, tests;
    }

    /** The course's upcoming live classes with their heading. */
    public static class UpcomingLiveClasses {
        public String text, subText;
        public Integer isViewAllEnabled;
        /**
         * Null, not empty, when absent.
         */
        public java.util.ArrayList<co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel> upcomingLiveClasses;
    }

    /** The address the course ships to. */
    public static class ShipmentAddress {
        public String phoneNumber, address;
        public Integer deliveryAddressId;
    }

    /** The overview of one course. */
    public static class OverViewModel {
        /**
         * Read from the key "overViewCourseModel" under default naming. If that key is absent,
         * getOverViewCourseModel returns null.
         */
        public OverViewCourseModel overViewCourseModel;

        public OverViewCourseModel getOverViewCourseModel() { return overViewCourseModel; }
    }

    /** A restriction's heading and its lines. */
    public static class OverviewRestrictionInfoModel {
        public String subHeading;
        public java.util.ArrayList<String> textList;
    }

    /** Free sampling of the course and its hint. */
    public static class SamplingData {
        /**
         * Boxed yes/no integers; null when absent.
         */
        public Integer isEnabled, showHint;
        public String hintText;
    }

    /** The course's share targets. */
    public static class SocialLinks {
        /**
         * Null when the response has no links.
         */
        public java.util.ArrayList<Links> links;
    }

    /**
     * A key and a display name; used both for the list of states and for stateOfPurchase.
     */
    public static class States {
        public String key;
        public String name;
    }

    /** What students are told about video views and duration limits. */
    public static class VideoDisclaimerModel {
        /**
         * Both restriction texts share one type and are read from separate keys.
         */
        public OverviewRestrictionInfoModel restrictionViewsModel, restrictionDurationModel;
    }

    /** Who may watch the videos, and the restriction texts. */
    public static class VideoRestrictionModel {
        /**
         * Yes/no integers, boxed and null when absent.
         */
        public Integer isWebVideoAllowed, isVideoRestricted;
        public java.util.ArrayList<String> restrictionTexts;
    }
}
