/*
 * Reuses HeaderedCardModel for the card header and fixes its type argument to GamesData. Because
 * the subclass names the type, Gson can resolve GamesData for the generic fields HeaderedCardModel
 * declares and parse them as game entries.
 */
package co.classplus.app.data.model.dynamiccards.gamesListing;

import co.classplus.app.data.model.dynamiccards.CTAModel;
import co.classplus.app.data.model.dynamiccards.HeaderedCardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The games card: its header (HeaderedCardModel) over its games. */
public class GamesModel extends HeaderedCardModel<GamesModel.GamesData> {

    /** One game: its icon, title, description and the Play action. */
    public static class GamesData {
        @Expose @SerializedName("icon") private String icon;
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("description") private String description;
        /**
         * The game's action; it is null when the entry carries no cta key.
         */
        @Expose @SerializedName("cta") private CTAModel cta;

        public String getIcon() { return icon; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public CTAModel getCta() { return cta; }
    }
}
