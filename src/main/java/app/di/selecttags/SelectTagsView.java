/*
 * Adds to MvpView a message display, for a FreeResourcesView subtype.
 */
package app.di.selecttags;

import app.mvp.MvpView;

public interface SelectTagsView<V extends FreeResourcesView> extends MvpView<V> {
    void showMessage(String message);
}
