/*
 * Adds to BaseView a callback for a picked NameId tag, and bounds V in SelectTagsView.
 */
package app.di.selecttags;

import co.classplus.app.data.model.base.NameId;

import app.mvp.BaseView;

public interface FreeResourcesView extends BaseView {
    void onTagSelected(NameId nameId);
}
