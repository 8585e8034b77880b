package co.classplus.app.ui.common.videostore.syvotia.allfilters;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AllFiltersActivity extends BaseActivity {
}
