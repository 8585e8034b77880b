/*
 * Gson model of a batch's scoreboard card: a title and a ScoreboardCard made of two Info blocks, a
 * background image URL, a Cta button and a FooterCard strip. Each field maps to the JSON key named
 * in its annotation. Any object the server leaves out stays null, so screens that read the card
 * must check each part.
 */
package co.classplus.app.data.model.peerchallenge;

import co.classplus.app.data.model.common.deeplink.DeeplinkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A server model of the API; Gson fills it: a batch's scoreboard card, shown above its tests. */
public class ScoreBoardSummary {
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("scoreboardCard") private ScoreboardCard scoreboardCard;

    public String getTitle() { return title; }
    public ScoreboardCard getScoreboardCard() { return scoreboardCard; }

    /**
     * The card body. info and info2 share the Info type and differ only in their JSON keys.
     */
    public static class ScoreboardCard {
        @Expose @SerializedName("info") private Info info;
        @Expose @SerializedName("info2") private Info info2;
        /**
         * The background image arrives as a URL string; nothing here loads it.
         */
        @Expose @SerializedName("backgroundUrl") private String backgroundUrl;
        @Expose @SerializedName("cta") private Cta cta;
        @Expose @SerializedName("footer") private FooterCard footer;

        public Info getInfo() { return info; }
        public Info getInfo2() { return info2; }
        public String getBackgroundUrl() { return backgroundUrl; }
        public Cta getCta() { return cta; }
        public FooterCard getFooter() { return footer; }
    }

    /** An icon with a heading and a line under it. */
    public static class Info {
        @Expose @SerializedName("icon") private String icon;
        @Expose @SerializedName("heading") private String heading;
        @Expose @SerializedName("subHeading") private String subHeading;

        public String getIcon() { return icon; }
        public String getHeading() { return heading; }
        public String getSubHeading() { return subHeading; }
    }

    /** The card's button: its text and colour and where it leads. */
    public static class Cta {
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("textColor") private String textColor;
        /**
         * The same DeeplinkModel type that FooterCard uses for its own link.
         */
        @Expose @SerializedName("deeplink") private DeeplinkModel deeplink;

        public String getText() { return text; }
        public String getTextColor() { return textColor; }
        public DeeplinkModel getDeeplink() { return deeplink; }
    }
}
