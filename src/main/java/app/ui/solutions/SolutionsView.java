/*
 * Adds to MvpView a single call that shows a dialog built from a title, message and action text.
 */
package app.ui.solutions;

import app.mvp.MvpView;

public interface SolutionsView<V extends TestSolutionView> extends MvpView<V> {
    void showDialog(String title, String message, String action);
}
