package co.classplus.app.ui.common.videostore.categoryListing;

import co.classplus.app.ui.base.BaseActivity;

/** Screen that the DI graph injects (AppComponent.inject). */
public class CategoryListingActivity extends BaseActivity {
}
