/*
 * Static holder of fixed key strings; the private constructor blocks instances. getCombinedKey
 * joins the prefix and suffix getters with a hyphen, so it follows any change to either getter.
 */
package app.util;

public class ApiKeys {
    private ApiKeys() {
        // do nothing
    }

    public static String getKeySuffix() {
        return "YOUR_KEY_SUFFIX";
    }

    public static String getKeyPrefix() {
        return "YOUR_KEY_PREFIX";
    }

    public static String getFirstId() {
        return "YOUR_FIRST_ID";
    }

    public static String getSecondId() {
        return "YOUR_SECOND_ID";
    }

    public static String getCombinedKey() {
        return getKeyPrefix() + "-" + getKeySuffix();
    }
}
