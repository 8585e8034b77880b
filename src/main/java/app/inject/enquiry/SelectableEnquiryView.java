/*
 * BaseView contract that shows a list of Selectable items and handles a refresh request.
 */
package app.inject.enquiry;

import co.classplus.app.ui.base.Selectable;

import app.mvp.BaseView;

import java.util.ArrayList;

public interface SelectableEnquiryView extends BaseView {

  void showSelectable(ArrayList<? extends Selectable> selectable);

  void onRefresh();
}
