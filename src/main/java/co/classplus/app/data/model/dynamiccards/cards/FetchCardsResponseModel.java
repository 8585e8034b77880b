/*
 * Holds the parsed reply of a cards fetch: Gson maps the top-level data object into CardsData,
 * whose withAuth object carries the ordered card list. Callers walk getData, then getWithAuth,
 * then getCards, and each step can be null when its key is absent.
 */
package co.classplus.app.data.model.dynamiccards.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server model of the API; Gson fills it. */
public class FetchCardsResponseModel extends BaseResponseModel {

    @Expose @SerializedName("data") private CardsData data;

    public CardsData getData() { return data; }

    /** The cards list of the signed-in user, and whether it came from a server-rendered copy (1). */
    public static class CardsData {
        @Expose @SerializedName("withAuth") private WithAuth withAuth;
        /**
         * Boxed, so it stays null when the key is missing, and unboxing it to compare with 1 would
         * then throw.
         */
        @Expose @SerializedName("isFromRenderedData") private Integer isFromRenderedData;

        public WithAuth getWithAuth() { return withAuth; }
        public Integer getIsFromRenderedData() { return isFromRenderedData; }
    }

    /** The cards the signed-in user's home shows, in order. */
    public static class WithAuth {
        @Expose @SerializedName("cards") private ArrayList<DynamicCardsModel> cards;

        public ArrayList<DynamicCardsModel> getCards() { return cards; }
    }
}
