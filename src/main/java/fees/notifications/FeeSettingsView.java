/*
 * View contract that adds one callback for when settings are saved.
 */
package fees.notifications;

import app.mvp.BaseView;

public interface FeeSettingsView extends BaseView {

    void onSettingsSaved();
}
