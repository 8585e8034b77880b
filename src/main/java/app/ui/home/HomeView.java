/*
 * Callbacks the home screen offers: an app-sharing prompt, bottom tabs with a fixed model or a
 * no-tabs state, showing and hiding a force update, login details, and toolbar items. It extends
 * BaseView, so the shared base callbacks also apply.
 */
package app.ui.home;

import co.classplus.app.data.model.base.ForceUpdateModel;
import co.classplus.app.data.model.base.ToolbarItem;
import co.classplus.app.data.model.dynamiccards.Fixed.FixedModel;
import co.classplus.app.data.model.login_signup_otp.UserLoginDetails;
import co.classplus.app.data.model.tabs.BottomTabs;
import co.classplus.app.ui.common.appSharing.data.AppSharingData;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface HomeView extends BaseView {
  void showAppSharing(AppSharingData appSharingData);

  void showTabs(ArrayList<BottomTabs> tabs, FixedModel fixedModel);

  void showForceUpdate(ForceUpdateModel.ForceUpdate forceUpdate);

  void showLoginDetails(UserLoginDetails userLoginDetails);

  void hideForceUpdate();

  void showToolbarItems(ArrayList<ToolbarItem> toolbarItems);

  void showNoTabs();
}
