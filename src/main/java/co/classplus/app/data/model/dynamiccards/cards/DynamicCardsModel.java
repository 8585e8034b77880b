/*
 * Holds one entry of the cards list. Gson fills only the three exposed keys: type, query and
 * cacheKey. The content, loading and error fields are set on the device while the card's fetch
 * runs: loading starts true, then data or hasError is set. Setters exist for type and cacheKey, so
 * both can be changed after parsing.
 */
package co.classplus.app.data.model.dynamiccards.cards;

import co.classplus.app.utils.AppConstants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of the home feed as the cards list names it: its kind, the query that fetches its
 * content and the cache key it is fetched under; the content, loading and error states are set
 * on the device as the card's fetch runs.
 */
public class DynamicCardsModel {

    /**
     * Gson maps an enum name it does not know to null, so type can be null even when the key is
     * present.
     */
    @Expose @SerializedName("type") private AppConstants.CardEventType type;
    @Expose @SerializedName("query") private String query;
    @Expose @SerializedName("cacheKey") private String cacheKey;

    private DynamicCardData data;
    /**
     * The class has a no-argument constructor, so this initializer runs on parse as well, and each
     * parsed card starts out loading.
     */
    private boolean isLoading = true;
    /**
     * This starts false; only setHasError changes it.
     */
    private boolean hasError;

    public AppConstants.CardEventType getType() { return type; }
    public void setType(AppConstants.CardEventType type) { this.type = type; }
    public String getQuery() { return query; }
    public String getCacheKey() { return cacheKey; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public DynamicCardData getData() { return data; }
    public void setData(DynamicCardData data) { this.data = data; }
    public boolean isLoading() { return isLoading; }
    public void setLoading(boolean loading) { isLoading = loading; }
    public boolean getHasError() { return hasError; }
    public void setHasError(boolean hasError) { this.hasError = hasError; }
}
