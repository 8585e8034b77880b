package co.classplus.app.data.model.batch.overview;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

/** A server model of the API; Gson fills it: the parts of a batch or course overview its screens share. */
public class BatchDetailsModel {

    /** A live-class card: its texts and start, picture, actions, labels and what the user may do. */
    public static class LiveCard {
        public String text, text1, text2, imageUrl, eligibilityText;
        public Long scheduledTime;
        /**
         * Boxed, so each of these is null when its key is missing.
         */
        public Integer isLiveClassEligible, showRechargeButton, canEdit, canDelete, canStartnew;
        public Cta cta, cta1, cta2;
        public Emblem emblem, emblem2;

        public String getImageUrl() { return imageUrl; }
        public Cta getCta1() { return cta1; }
        public Cta getCta2() { return cta2; }
    }

    /** A card's button: its text, where it leads and whether a session already runs. */
    public static class Cta {
        public String text;
        public DeeplinkModel deeplink;
        public Integer isExistingSession;

        public String getText() { return text; }
    }

    /** A card's label: text, dates (epoch ms), icon and colours. */
    public static class Emblem {
        public String text, iconUrl, color, bgColor;
        public Long startDateEpoch, endDateEpoch;
    }
}
