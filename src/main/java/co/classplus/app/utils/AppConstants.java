/*
 * Groups fixed codes as nested enums. Most of them keep one int or String code in a final field
 * that the constructor sets and a getter returns, so callers pass that code rather than the
 * ordinal or the name. SafetyNetErrorCode pairs its code with a message. PlayerAction, FilterType
 * and ShareType carry no code at all. CardEventType also maps a name or a code back by scanning
 * values(). No field here can change.
 */
package co.classplus.app.utils;

/** The codes the app and its server share: user types, flags, content and card types. */
public final class AppConstants {

    /**
     * Private, so the holder is never instantiated and only its nested enums are reached.
     */
    private AppConstants() {
    }

    /**
     * Adds INVALID (-1) beside the 1 and 0 that YesNo also uses, giving a third state that is
     * neither YES nor NO. YesNoFlag.YES and YesNo.YES both give 1 but are distinct types.
     */
    public enum YesNoFlag {
        YES(1), NO(0), INVALID(-1);

        private final int value;

        YesNoFlag(int value) {
            this.value = value;
        }

        /**
         * Returns the stored code, not ordinal(). YES is declared first, so its ordinal is 0 while
         * its code is 1, and NO's ordinal 1 would read as yes.
         */
        public int getValue() {
            return value;
        }
    }

    public enum YesNo {
        YES(1), NO(0);

        private final int value;

        YesNo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes do not follow declaration order: TUTOR is first with code 3 and STUDENT second with
     * code 1. Turning an int back into a user type has to match getValue() against each constant
     * instead of indexing values().
     */
    public enum UserType {
        TUTOR(3), STUDENT(1), PARENT(2), GUEST(4);

        private final int value;

        UserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LoginMode {
        MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1);

        private final int type;

        LoginMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum ContentType {
        FOLDER(1), VIDEO(2), DOCUMENT(3), TEST(4), LIVE(5);

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Constant names are mixed case, so name() and valueOf() work with "Online" or "Subjective",
     * not upper-case text.
     */
    public enum TestType {
        Online(1), Offline(2), Practice(3), Subjective(4);

        private final int value;

        TestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Shares a name with TestType but not the code: TestType.Subjective is 4 while SUBJECTIVE here
     * is 1, so a number read under one enum cannot be looked up in the other.
     */
    public enum TestType2 {
        TESTBOOK(5), SUBJECTIVE(1);

        private final int value;

        TestType2(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum OnlineTestType {
        CLP_CMS(7), TB_CMS(8);

        private final int value;

        OnlineTestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * String codes differ from the constant names. DROP_DOWN.getValue() is "drop_down" while
     * name() is "DROP_DOWN", so incoming text has to be compared with getValue(); valueOf() would
     * throw on it.
     */
    public enum FieldType {
        DATE("date"), DOCUMENT_UPLOAD("document_upload"), DROP_DOWN("drop_down"), EMAIL("email"),
        MOBILE("mobile"), NUMBER("number"), PARENT("parent"), PERCENT("percent"), RADIO("radio"),
        SMS("sms"), STUDENT("student");

        private final String value;

        FieldType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum EntityType {
        BATCH(1), COURSE(2), MULTIPLE_COURSE(3);

        private final int value;

        EntityType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes are camelCase, so NAME_ASC gives "nameAsc". CREATED_AT carries the same "createdAt" as
     * SortBy.CREATED_AT, so both enums produce identical text for that order.
     */
    public enum SortOrder {
        CREATED_AT("createdAt"), LENGTH("length"), NAME("name"), NAME_ASC("nameAsc"), NAME_DESC("nameDesc"),
        RECENT("recent"), TITLE("title");

        private final String value;

        SortOrder(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SortBy {
        CREATED_AT("createdAt");

        private final String value;

        SortBy(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum TabType {
        INFO("info"), BATCHES("batches"), COURSES("courses"), ASSIGNMENTS("assignments"),
        PAYMENTS("payments"), PERFORMANCE("performance");

        private final String value;

        TabType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum HelpVideoType {
        ADD_ASSIGNMENT("add_assignment"), ADD_BATCH_MATERIAL("add_batch_material"),
        HOME_BOTTOM("home_bottom"), HOME_CENTER("home_center"), MAKE_ANNOUNCEMENT("make_announcement"),
        NOTIFICATION_CENTER("notification_center"), STORE_BOTTOM("store_bottom"),
        STORE_CENTER("store_center");

        private final String value;

        HelpVideoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Keys are camelCase while the constants are upper snake case, so IFSC_CODE maps to
     * "ifscCode".
     */
    public enum ProfileFieldKey {
        ACCOUNT_NUMBER("accountNumber"), BENEFICIARY_NAME("beneficiaryName"), IFSC_CODE("ifscCode"),
        NEW_EMAIL_ID("newEmailId"), REASON_OF_CHANGE("reasonOfChange"),
        RELATIONSHIP_WITH_BENEFICIARY("relationshipWithBeneficiary");

        private final String value;

        ProfileFieldKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Numbers start at 0 for Sunday. java.time.DayOfWeek runs Monday 1 to Sunday 7, and Calendar
     * runs Sunday 1 to Saturday 7, so converting needs an explicit mapping: Calendar.MONDAY (2)
     * becomes MONDAY with dayNumber 1. The name also clashes with java.time.DayOfWeek, so a file
     * using both must qualify one.
     */
    public enum DayOfWeek {
        SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6);

        private final int dayNumber;

        DayOfWeek(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public int getDayNumber() {
            return dayNumber;
        }
    }

    public enum UpdateStatus {
        ADD("add"), DELETE("delete");

        private final String updateStatus;

        UpdateStatus(String updateStatus) {
            this.updateStatus = updateStatus;
        }

        public String getUpdateStatus() {
            return updateStatus;
        }
    }

    /**
     * LiveProvider and LiveClassType both hold AGORA with code 1 and the same getter name. They
     * are still separate types, so one cannot be passed where the other is expected; only their
     * ints compare.
     */
    public enum LiveProvider {
        AGORA(1);

        private final int liveClassType;

        LiveProvider(int liveClassType) {
            this.liveClassType = liveClassType;
        }

        public int getLiveClassType() {
            return liveClassType;
        }
    }

    public enum LiveClassType {
        AGORA(1);

        private final int liveClassType;

        LiveClassType(int liveClassType) {
            this.liveClassType = liveClassType;
        }

        public int getLiveClassType() {
            return liveClassType;
        }
    }

    /**
     * YOUTUBE_LIVE is 2 here but 5 in PriceFormatter.VideoSourceType, so these two code sets are
     * not interchangeable.
     */
    public enum YoutubeType {
        YOUTUBE_HOSTED(1), YOUTUBE_LIVE(2);

        private final int value;

        YoutubeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SurveyQuestionType {
        INPUT("input"), MULTI_SELECT("multi_select");

        private final String value;

        SurveyQuestionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum SignupSource {
        DEFAULT("default"), TRUECALLER("truecaller");

        private final String value;

        SignupSource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum StudentTab {
        CURRENT("current");

        private final String value;

        StudentTab(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum Permission {
        CAN_MANAGE_STUDENTS("canManageStudents");

        private final String value;

        Permission(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ActivityType {
        VIEW("view");

        private final String value;

        ActivityType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The only constant has code 3 while its ordinal is 0, so the number must come from
     * getValue(). The same holds for DownloadState with code 2.
     */
    public enum ConversationType {
        BROADCAST(3);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DownloadState {
        FILE_ALREADY_DOWNLOADED(2);

        private final int state;

        DownloadState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * LOGIN_EVENT's name() is "LOGIN_EVENT" but its getEventType() is "login". The two
     * PLAYER_ACTION constants give their names in lower case.
     */
    public enum EventType {
        LOGIN_EVENT("login"), PLAYER_ACTION("player_action"), PLAYER_ACTION_PAUSE("player_action_pause");

        private final String eventType;

        EventType(String eventType) {
            this.eventType = eventType;
        }

        public String getEventType() {
            return eventType;
        }
    }

    /**
     * Carries no code, so only the constant or its name identifies an action. PLAYER_ACTION and
     * PLAYER_ACTION_PAUSE share names with EventType constants, but the enums are separate, and
     * PLAYER_ACTION_STOP has no EventType counterpart.
     */
    public enum PlayerAction {
        PLAYER_ACTION, PLAYER_ACTION_PAUSE, PLAYER_ACTION_STOP;
    }

    public enum FilterType {
        CHECK, RADIO, RANGE;
    }

    public enum ShareType {
        MOREAPPS;
    }

    /**
     * Pairs each code with the message getMessage() returns. The codes are declared out of order
     * (7, 1, 0), and there is no lookup here, so finding a constant from a code means scanning
     * values() for the matching getValue().
     */
    public enum SafetyNetErrorCode {
        ERROR_CODE_7(7, "Network error while checking the device"),
        PLAY_SERVICES_MISSING(1, "Google Play services are missing"),
        OTHER_ERROR_CODES(0, "The device could not be checked");

        private final int value;
        private final String message;

        SafetyNetErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Codes run 1 to 55 in declaration order, so each equals ordinal() + 1. Both lookups below
     * match the stored code or the name, so inserting a constant does not shift existing codes.
     */
    public enum CardEventType {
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

        private final int type;

        CardEventType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /** The view type for a card kind's name, -1 for an unknown kind. */
        public static int valueOfType(String name) {
            // Linear scan over values(), which copies the array on each call, comparing name()
            // exactly and case-sensitively. "LIVE" gives 35, while "live" or null gives -1 because
            // equals(null) is false. Unlike valueOf(), an unknown name does not throw.
            for (CardEventType kind : values()) {
                if (kind.name().equals(name)) {
                    return kind.type;
                }
            }
            return -1;
        }

        /**
         * The reverse lookup by code: 35 gives LIVE, while 0, 56 or any other unused code gives
         * null, so callers must check before use.
         */
        public static CardEventType getInstance(int type) {
            for (CardEventType kind : values()) {
                if (kind.type == type) {
                    return kind;
                }
            }
            return null;
        }
    }
}
