package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.data.InjectedPresenter;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.aboutus.CommonWebViewActivity;
import co.classplus.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity;
import co.classplus.app.ui.common.zoom.ZoomWebViewActivity;
import co.rios.aeqhq.R;
import app.inject.peerchallenge.SessionViewModel;
import co.classplus.app.ui.base.BaseDelegate;
import io.reactivex.disposables.CompositeDisposable;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The zoom link that Zoom's page hands to its web-view screen is saved to the user's profile;
 * the peer-challenge page refreshes its token.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {
    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv(HomeworkServerEnv.noContent());
    private final StandInServer server = env.server;
    private final InjectedPresenter dataManager = (InjectedPresenter) env.dataManager;

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    @Test
    public void zoomLinkFromThePageGoesToTheProfileAndAFailureShowsTheServersMessage() throws Exception {
        ((ClassplusApplication) env.app).dataManager.setRegion("token-5");
        server.answer("POST", "v3/zoom/profile", 400, "{\"status\":\"failure\",\"message\":\"Invalid zoom link\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomWebViewActivity.class)
                .putExtra(ZoomWebViewActivity.PARAM_URL, "https://zoom.example/profile");
        ActivityController<ZoomWebViewActivity> controller = Robolectric.buildActivity(ZoomWebViewActivity.class, intent).setup();
        ZoomWebViewActivity activity = controller.get();
        WebView page = activity.findViewById(R.id.web_view_zoom);
        assertEquals("https://zoom.example/profile", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();

        client.shouldOverrideUrlLoading(page, "zoomus://zoom.example/join?confno=42");
        HomeworkServerEnv.await(() -> "Invalid zoom link".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        server.answer("POST", "v3/zoom/profile", "{\"status\":\"success\",\"message\":\"saved\"}");
        client.shouldOverrideUrlLoading(page, "zoomus://zoom.example/join?confno=43");
        HomeworkServerEnv.await(activity::isFinishing);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        StandInServer.Request sent = server.last("POST", "v3/zoom/profile");
        assertEquals("token-5", sent.header("x-access-token"));
        assertEquals("zoomus://zoom.example/join?confno=43", sent.json().getAsJsonObject().get("zoomUrl").getAsString());
        controller.destroy();
    }

    /** The course screen's terms link opens the web page, which keeps web links and hands other links to their app. */
    @Test
    public void webPageKeepsWebLinksAndHandsOtherLinksToTheirApp() throws Exception {
        server.answer("GET", "v2/course/41", "{\"data\":{\"overViewCourseModel\":{\"details\":{\"name\":\"Algebra\","
                + "\"tncUrl\":\"https://terms.example/course\"},\"metadata\":{\"id\":41,\"showSignUp\":0},"
                + "\"priceDetails\":{\"coursePrice\":1000,\"totalPayableAmount\":80000,\"isPreview\":0}}}}");
        OnlineBatchDetailActivity course = Robolectric.buildActivity(OnlineBatchDetailActivity.class, new Intent(env.app,
                OnlineBatchDetailActivity.class).putExtra("PARAM_COURSE_ID", 41).putExtra("PARAM_COURSE_NAME", "Algebra")).setup().get();
        TextView terms = course.findViewById(R.id.tv_t_c);
        HomeworkServerEnv.await(() -> terms.getText() instanceof Spanned
                && ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class).length == 1);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class,
                shadowOf(course).getNextStartedActivity()).setup();
        WebView page = controller.get().findViewById(R.id.web_view_common);
        assertEquals("https://terms.example/course", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.shouldOverrideUrlLoading(page, "https://terms.example/refunds");
        assertEquals("https://terms.example/refunds", shadowOf(page).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(page, "mailto:help@terms.example");
        Intent mail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@terms.example", mail.getDataString());
        controller.destroy();
    }

    @Test
    public void peerChallengeRefreshesAndKeepsTheToken() throws Exception {
        dataManager.setRefreshToken("refresh-1");
        server.answer("POST", "users/refreshAccessToken",
                "{\"status\":\"success\",\"data\":{\"token\":\"token-new\",\"tokenExpiryTime\":\"2030-01-01\"}}");
        Application app = RuntimeEnvironment.getApplication();
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        SessionViewModel session = new SessionViewModel(dataManager, new CompositeDisposable(), schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, new CompositeDisposable()));

        session.refreshAuthToken(9);

        assertEquals("token-new", await(session.getTokenLiveData()));
        assertEquals("token-new", dataManager.getUserName());
        StandInServer.Request sent = server.last("POST", "users/refreshAccessToken");
        assertEquals("refresh-1", sent.json().getAsJsonObject().get("refreshToken").getAsString());
        assertEquals(9, sent.json().getAsJsonObject().get("orgId").getAsInt());
    }
}
