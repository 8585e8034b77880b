package co.classplus.app.utils

/** The codes the app and its server share: user types, flags, content and card types. */
object AppConstants {

    enum class YesNoFlag(val value: Int) { YES(1), NO(0), INVALID(-1) }

    enum class YesNo(val value: Int) { YES(1), NO(0) }

    enum class UserType(val value: Int) { TUTOR(3), STUDENT(1), PARENT(2), GUEST(4) }

    enum class LoginMode(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    enum class ContentType(val value: Int) { FOLDER(1), VIDEO(2), DOCUMENT(3), TEST(4), LIVE(5) }

    enum class TestType(val value: Int) { Online(1), Offline(2), Practice(3), Subjective(4) }

    enum class TestType2(val value: Int) { TESTBOOK(5), SUBJECTIVE(6) }

    enum class OnlineTestType(val value: Int) { CLP_CMS(7), TB_CMS(8) }

    enum class FieldType(val value: String) {
        DATE("date"), DOCUMENT_UPLOAD("document_upload"), DROP_DOWN("drop_down"), EMAIL("email"),
        MOBILE("mobile"), NUMBER("number"), PARENT("parent"), PERCENT("percent"), RADIO("radio"),
        SMS("sms"), STUDENT("student")
    }

    enum class EntityType(val value: Int) { BATCH(1), COURSE(2), MULTIPLE_COURSE(3) }

    enum class SortOrder(val value: String) {
        CREATED_AT("createdAt"), LENGTH("length"), NAME("name"), NAME_ASC("nameAsc"),
        NAME_DESC("nameDesc"), RECENT("recent"), TITLE("title")
    }

    enum class SortBy(val value: String) { CREATED_AT("createdAt") }

    enum class TabType(val value: String) {
        INFO("info"), BATCHES("batches"), COURSES("courses"), ASSIGNMENTS("assignments"),
        PAYMENTS("payments"), PERFORMANCE("performance")
    }

    enum class HelpVideoType(val value: String) {
        ADD_ASSIGNMENT("add_assignment"), ADD_BATCH_MATERIAL("add_batch_material"),
        HOME_BOTTOM("home_bottom"), HOME_CENTER("home_center"),
        MAKE_ANNOUNCEMENT("make_announcement"), NOTIFICATION_CENTER("notification_center"),
        STORE_BOTTOM("store_bottom"), STORE_CENTER("store_center")
    }

    enum class ProfileFieldKey(val value: String) {
        ACCOUNT_NUMBER("accountNumber"), BENEFICIARY_NAME("beneficiaryName"), IFSC_CODE("ifscCode"),
        NEW_EMAIL_ID("newEmailId"), REASON_OF_CHANGE("reasonOfChange"),
        RELATIONSHIP_WITH_BENEFICIARY("relationshipWithBeneficiary")
    }

    enum class DayOfWeek(val dayNumber: Int) {
        SUNDAY(1), MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7)
    }

    enum class UpdateStatus(val updateStatus: String) { ADD("add"), DELETE("delete") }

    enum class LiveProvider(val liveClassType: Int) { AGORA(1) }

    enum class LiveClassType(val liveClassType: Int) { AGORA(1) }

    enum class YoutubeType(val value: Int) { YOUTUBE_HOSTED(1), YOUTUBE_LIVE(2) }

    enum class SurveyQuestionType(val value: String) { INPUT("input"), MULTI_SELECT("multi_select") }

    enum class SignupSource(val value: String) { DEFAULT("default"), TRUECALLER("truecaller") }

    enum class StudentTab(val value: String) { CURRENT("current") }

    enum class Permission(val value: String) { CAN_MANAGE_STUDENTS("canManageStudents") }

    enum class ActivityType(val value: String) { VIEW("view") }

    enum class ConversationType(val value: Int) { BROADCAST(3) }

    enum class DownloadState(val state: Int) { FILE_ALREADY_DOWNLOADED(2) }

    enum class EventType(val eventType: String) {
        LOGIN_EVENT("login"), PLAYER_ACTION("player_action"), PLAYER_ACTION_PAUSE("player_action_pause")
    }

    enum class PlayerAction { PLAYER_ACTION, PLAYER_ACTION_PAUSE, PLAYER_ACTION_STOP }

    enum class FilterType { CHECK, RADIO, RANGE }

    enum class ShareType { MOREAPPS }

    enum class SafetyNetErrorCode(val value: Int, val message: String) {
        ERROR_CODE_7(7, "Network error while checking the device"),
        PLAY_SERVICES_MISSING(1, "Google Play services are missing"),
        OTHER_ERROR_CODES(0, "The device could not be checked")
    }

    /** The home-screen card kinds; each card's view type is its own number. */
    enum class CardEventType(val type: Int) {
        ACTION_CAROUSEL(1), ACTION_CAROUSEL_V2(2), BANNER_CAROUSEL(3), BUY_NOW_PAYMENT_CARD(4),
        CAROUSEL_CARDS_WITH_TEXT_1(5), CAROUSEL_CARDS_WITH_TEXT_2(6), CAROUSEL_CARDS_WITH_TEXT_3(7),
        CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT(8), CAROUSEL_CATEGORIES_CARD(9), CAROUSEL_EVENTS(10),
        CAROUSEL_PURCHASE_CARD_V2(11), CONTENT_CAROUSEL(12), CONTENT_LISTING(13), CONTINUE(14),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG(15), COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2(16),
        COURSE_IMAGE_CAROUSEL_NEW(17), COURSE_IMAGE_CAROUSEL_V2(18), COURSE_LISTING_FILTER_SORT_1(19),
        EMPTY_RESOURCE(20), EZ_CREDIT(21), FEEDBACK_CONTENT_RATING(22), FEEDBACK_INPUT(23),
        FEEDBACK_OPTIONS(24), FEEDBACK_STAR(25), FIXED(26), FOCUS_CONTENT(27), GAMES_LISTING(28),
        IMAGE_CAROUSEL_TITLE_TAG(29), INFO_1(30), INFO_2(31), JW_INLINE_LIST(32), LISTING_VIDEOS(33),
        LISTING_WITHOUT_FILTER_SORT(34), LIVE(35), MYSCHEDULE_CARD(36), MY_DOWNLOADS(37),
        ONBOARDING_PROGESS(38), PAYMENT_CAROUSEL_CARDS(39), PURCHASE_COURSE_DESIGN_CARD(40),
        PURCHASE_COURSE_DESIGN_CARD_NEW(41), RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW(42), SHARE(43),
        SHARE_APP_NEW(44), SHARE_APP_NEW_V2(45), SIMPLE_CTA_HEADING(46), STAGGERED_TEXT(47), STATS(48),
        STATS_TILES_CARD(49), STATS_TILES_CARD_V2(50), STATS_TILES_HORIZONTAL(51), TEXT_LIST(52),
        UPCOMING_LIVE_CLASSES(53), WEBVIEW_V2(54), WEB_VIEW(55);

        companion object {
            /** The view type for a card kind's name, -1 for an unknown kind. */
            @JvmStatic
            fun valueOfType(name: String?): Int = values().firstOrNull { it.name == name }?.type ?: -1

            @JvmStatic
            fun getInstance(type: Int): CardEventType? = values().firstOrNull { it.type == type }
        }
    }
}
