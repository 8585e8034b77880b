/*
 * Reads a deep link from the launching intent's JSON extra and routes it by its screen key. The
 * checks run top to bottom and the first match wins. Every matched key except the store starts its
 * target, or restarts the app, and finishes at once, so this activity does not stay on the stack.
 * Only SCREEN_STORE keeps the activity alive: it inflates a container layout and hosts the store
 * fragment. Any other key, a live key whose ParamList is not on the "hms" stack, or a missing link
 * just finishes.
 */
package co.classplus.app.ui.common.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import app.di.binding.VideoStoreFragment;
import app.extensions.ExtensionsKtKt;
import app.util.DeeplinkNavigator;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.common.deeplink.ParamList;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.freeresources.FreeResourcesActivity;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.common.videostore.categoryListing.CategoryListingActivity;
import co.classplus.app.ui.livesession.ui.session.activities.SessionPreviewActivity;
import co.classplus.app.ui.tutor.grow.MarketingCollateralActivity;
import co.classplus.app.ui.tutor.grow.videos.MyVideosActivity;
import co.rios.aeqhq.R;

/**
 * Opens the screen a deep link names (DeeplinkNavigator.PARAM_DEEPLINK, the link as JSON). The
 * store (SCREEN_STORE) is shown here: its tabs of courses (VideoStoreFragment, which loads them); a
 * course (COURSE_DETAILS: its id and name) opens the course screen, the study material (SCREEN_MATERIAL,
 * the batches tabs' materials button) its top folder, a category listing
 * (SCREEN_CATEGORY_LISTING: its id and title) the store categories under it, the marketing collateral
 * (SCREEN_MARKETING_COLLATERAL, the grow tiles: paramOne "1" the videos, else the posters) that screen, and
 * the app launch (UTIL_APP_LAUNCH, the restart sheet's button) restarts the app, and a guest's login prompt
 * (UTIL_LOGIN_REGISTRATION) opens the login screen, where the guest signs in or up. A live card's session
 * (MM_LIVE_NEW, MM_NEW_SCHEDULED, MM_SCHEDULED, MM_LIVE) on the "hms" stack opens the session preview
 * with the link's ParamList, which joins it.
 */
public class DeepLinkActivity extends BaseActivity {

    /**
     * Screen keys compared with DeeplinkModel.getScreen() by exact, case-sensitive equals.
     */
    public static final String SCREEN_STORE = "SCREEN_STORE";
    public static final String COURSE_DETAILS = "COURSE_DETAILS";
    public static final String SCREEN_MATERIAL = "SCREEN_MATERIAL";
    public static final String SCREEN_CATEGORY_LISTING = "SCREEN_CATEGORY_LISTING";
    public static final String SCREEN_MARKETING_COLLATERAL = "SCREEN_MARKETING_COLLATERAL";
    public static final String UTIL_APP_LAUNCH = "UTIL_APP_LAUNCH";
    public static final String UTIL_LOGIN_REGISTRATION = "UTIL_LOGIN_REGISTRATION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson returns null for a null JSON string, so an intent without the extra yields a null
        // deeplink; every check below therefore starts with a null test.
        DeeplinkModel deeplink = new Gson().fromJson(getIntent().getStringExtra(DeeplinkNavigator.PARAM_DEEPLINK), DeeplinkModel.class);
        if (deeplink != null && COURSE_DETAILS.equals(deeplink.getScreen())) {
            // paramOne carries the course id as decimal text and paramTwo the shown name; for
            // example paramOne "42" becomes the int extra 42, while text that is not an integer
            // makes parseInt throw before anything starts.
            startActivity(new Intent(this, OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_NAME", deeplink.getParamTwo())
                    .putExtra("PARAM_COURSE_ID", Integer.parseInt(deeplink.getParamOne())));
            // finish() followed by return keeps onCreate from falling through to the later checks
            // and to the store layout at the end.
            finish();
            return;
        }
        if (deeplink != null && SCREEN_MATERIAL.equals(deeplink.getScreen())) {
            startActivity(new Intent(this, FreeResourcesActivity.class));
            finish();
            return;
        }
        if (deeplink != null && SCREEN_CATEGORY_LISTING.equals(deeplink.getScreen())) {
            // Same pattern as the course: paramOne is parsed as the category id and paramTwo
            // becomes the screen title.
            startActivity(new Intent(this, CategoryListingActivity.class).putExtra("PARAM_TITLE", deeplink.getParamTwo())
                    .putExtra("PARAM_CATEGORY_ID", Integer.parseInt(deeplink.getParamOne())));
            finish();
            return;
        }
        if (deeplink != null && SCREEN_MARKETING_COLLATERAL.equals(deeplink.getScreen())) {
            // Only the exact string "1" picks the videos screen; null, "0" or any other value
            // opens the posters screen.
            startActivity(new Intent(this, "1".equals(deeplink.getParamOne()) ? MyVideosActivity.class : MarketingCollateralActivity.class));
            finish();
            return;
        }
        if (deeplink != null && UTIL_APP_LAUNCH.equals(deeplink.getScreen())) {
            // The restart itself is done by ExtensionsKtKt.restartApp; this activity finishes
            // either way.
            ExtensionsKtKt.restartApp(this);
            finish();
            return;
        }
        if (deeplink != null && UTIL_LOGIN_REGISTRATION.equals(deeplink.getScreen())) {
            startActivity(new Intent(this, LoginLandingActivity.class));
            finish();
            return;
        }
        if (deeplink != null && java.util.Arrays.asList("MM_LIVE_NEW", "MM_NEW_SCHEDULED", "MM_SCHEDULED", "MM_LIVE").contains(deeplink.getScreen())) {
            // The link's paramList is itself a JSON string, so it is parsed a second time; a null
            // paramList gives a null ParamList here.
            ParamList paramList = new Gson().fromJson(deeplink.getParamList(), ParamList.class);
            // A live key with no ParamList or another stack type does not return here; it falls to
            // the final check, which finishes because the key is not SCREEN_STORE.
            if (paramList != null && "hms".equals(paramList.getStackType())) {
                startActivity(new Intent(this, SessionPreviewActivity.class).putExtra(SessionPreviewActivity.PARAM_PARAM_LIST, paramList));
                finish();
                return;
            }
        }
        // Reached only by the store key or anything left unmatched above; everything except
        // SCREEN_STORE ends here.
        if (deeplink == null || !SCREEN_STORE.equals(deeplink.getScreen())) {
            finish();
            return;
        }
        setContentView(R.layout.activity_global_folder);
        // On recreation the fragment manager restores the fragment it already holds, so only a
        // first creation adds one; replacing it again would rebuild it and drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, VideoStoreFragment.Companion.newInstanceForApiWork(true))
                    .commit();
        }
    }
}
