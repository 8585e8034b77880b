/*
 * Recipient picker screen with one public presenter field, typed on RecommendView, for the DI
 * graph to fill.
 */
package co.classplus.app.ui.common.videostore.recommendCourse.selectReceipt;

import app.inject.recommend.CrashLogger;
import app.inject.recommend.RecommendView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class RecommendReceiptActivity extends BaseActivity {
    @Inject
    public CrashLogger<RecommendView> presenter;
}
