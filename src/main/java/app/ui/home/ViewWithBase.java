/*
 * Adds no members; it extends MvpView raw and bounds V by HomeView.
 */
package app.ui.home;

import app.mvp.MvpView;

public interface ViewWithBase<V extends HomeView> extends MvpView {
}
