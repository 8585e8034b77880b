/*
 * Declares the tag-selection presenter as an injected field, typed with FreeResourcesView; the DI
 * graph fills it.
 */
package co.classplus.app.ui.common.freeresources.selecttags;

import app.di.selecttags.FreeResourcesView;
import app.di.selecttags.SelectTagsView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class SelectTagsActivity extends BaseActivity {
    @Inject
    public SelectTagsView<FreeResourcesView> presenter;
}
