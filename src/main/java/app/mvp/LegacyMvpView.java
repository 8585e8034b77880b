/*
 * Deprecated view contract joining MvpView and BasePresenterContract; it re-declares three
 * inherited lookups and adds localized-string, status and integer-preference access.
 */
package app.mvp;

@Deprecated
public interface LegacyMvpView<V extends BaseView> extends MvpView<V>, BasePresenterContract {


    String getLocalizedString(String value);
    void showStatus(String message);

    @Override
    String resolveUrl(String path);

    @Override
    String getToken();

    @Override
    String getPreference(String key);

    int getIntPreference(String key);
}
