/*
 * Holds the onboarding card as Gson reads it. A header part carries the title, view-all action,
 * coloured heading, emblem and progress value, and a list of OnboardingTrack steps follows from
 * the contents key. Each step carries its own text, colours, icon, emblem and deeplink, so every
 * step can lead to a different place. Colours arrive as strings and are passed on as sent, because
 * nothing here parses or checks them.
 */
package co.classplus.app.data.model.dynamiccards.onboarding;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.EmblemModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The onboarding card: title, view-all link, heading, emblem, progress (0-100) and its steps. */
public class OnboardingModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    @Expose @SerializedName("heading") private String heading;
    @Expose @SerializedName("headingColor") private String headingColor;
    @Expose @SerializedName("emblem") private EmblemModel emblem;
    /**
     * Bound to the JSON key progess exactly, so a reply without that key leaves this null. It is
     * boxed, so unboxing that null throws.
     */
    @Expose @SerializedName("progess") private Integer progess;
    @Expose @SerializedName("contents") private ArrayList<OnboardingTrack> contents;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public String getHeading() { return heading; }
    public String getHeadingColor() { return headingColor; }
    public EmblemModel getEmblem() { return emblem; }
    public Integer getProgess() { return progess; }
    public ArrayList<OnboardingTrack> getContents() { return contents; }

    /** One onboarding step: heading, description, their colours, icon and emblem. */
    public static class OnboardingTrack {
        @Expose @SerializedName("heading") private String heading;
        @Expose @SerializedName("headingColor") private String headingColor;
        @Expose @SerializedName("description") private String description;
        @Expose @SerializedName("descriptionColor") private String descriptionColor;
        @Expose @SerializedName("icon") private String icon;
        @Expose @SerializedName("emblem") private EmblemModel emblem;
        /**
         * Per-step target; it is null when the step sends no deeplink key, so a step may have
         * nowhere to go.
         */
        @Expose @SerializedName("deeplink") private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;

        public String getHeading() { return heading; }
        public String getHeadingColor() { return headingColor; }
        public String getDescription() { return description; }
        public String getDescriptionColor() { return descriptionColor; }
        public String getIcon() { return icon; }
        public EmblemModel getEmblem() { return emblem; }
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
    }
}
