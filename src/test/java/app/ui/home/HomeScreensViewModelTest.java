package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import app.data.DelegatingApiService;
import app.data.InjectedPresenter;
import app.mvp.Resource;
import app.prefs.AppPreferences;
import co.classplus.app.data.content.ContentHelper;
import co.classplus.app.data.model.bundlerecommendation.DataCart;
import co.classplus.app.data.network.NetworkSingleton;
import co.classplus.app.ui.base.BaseDelegate;
import co.classplus.app.ui.base.ResourceStatus;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProviderImpl;
import stubs.server.StandInServer;

/**
 * The home screens' view model against the stand-in server: the checkout body it builds from the
 * courses, coupon, instalments, address and gateway, with the cart's answer reaching the screen;
 * and the background sync of the player's stored viewing activity.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensViewModelTest {

    private StandInServer server;
    private DelegatingApiService dataManager;
    private HomeScreensViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelperFactory.newInstance(app);
        ContentHelper noContent = (ContentHelper) Proxy.newProxyInstance(ContentHelper.class.getClassLoader(),
                new Class<?>[]{ContentHelper.class}, (p, m, a) -> null);
        dataManager = new InjectedPresenter(app, new AppPreferences(app, "classplus_pref", "classplus_pref_app"),
                new ApiClientImpl(new NetworkSingleton()), new FileStoreImpl(app), noContent);
        dataManager.setUserName("token-3");
        SchedulerProviderImpl schedulers = new SchedulerProviderImpl();
        CompositeDisposable disposables = new CompositeDisposable();
        viewModel = new HomeScreensViewModel(dataManager, disposables, schedulers,
                new BaseDelegate(dataManager, schedulers, app, null, disposables), app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void checkoutSendsTheOrderAndTheCartReachesTheScreen() throws Exception {
        server.answer("POST", "v2/cart/checkout/77", "{\"data\":{\"orderId\":\"ord-1\",\"gatewayOrderId\":\"gw-9\"}}");

        viewModel.placeOrder("v2/cart/checkout/77", "RAZORPAY", new ArrayList<>(Arrays.asList(3, 4)), null, 1200,
                "SAVE10", 1, 15, "https://return", -1, new ArrayList<>(Arrays.asList(1, 2)), "UPI", "#ffffff");

        await(() -> viewModel.getCartLiveData().getValue() != null
                && viewModel.getCartLiveData().getValue().getStatus() != ResourceStatus.LOADING);
        Resource<DataCart> cart = viewModel.getCartLiveData().getValue();
        assertEquals(ResourceStatus.SUCCESS, cart.getStatus());
        assertEquals("gw-9", cart.getData().getGatewayOrderId());
        StandInServer.Request sent = server.last("POST", "v2/cart/checkout/77");
        assertEquals("token-3", sent.header("x-access-token"));
        JsonObject body = sent.json().getAsJsonObject();
        assertEquals("[3,4]", body.get("courseList").toString());
        assertEquals("SAVE10", body.get("couponCode").getAsString());
        assertEquals("RAZORPAY", body.get("gatewayCode").getAsString());
        assertEquals(15, body.get("deliveryAddressId").getAsInt());
        assertTrue("an unset instalment plan is left out", !body.has("installmentId"));
        assertEquals("[1,2]", body.get("installmentNumbers").toString());
        assertEquals(1, body.get("checkoutPayload").getAsInt());
    }

    @Test
    public void storedViewingActivityIsSyncedAndThenCleared() throws Exception {
        server.answer("POST", "v2/course/content/updateSubscriberActivity", "{\"status\":\"success\"}");
        dataManager.setLoginFlag("{\"courseId\":11,\"contentId\":22,\"contentType\":1,\"activityType\":\"view\","
                + "\"sourceType\":2,\"duration\":90,\"lastSeek\":300}", false);

        viewModel.syncSubscriberData();

        await(() -> dataManager.getSubscriberData().isEmpty());
        JsonObject body = server.last("POST", "v2/course/content/updateSubscriberActivity").json().getAsJsonObject();
        assertEquals(22, body.get("contentId").getAsInt());
        assertEquals(90, body.get("duration").getAsInt());
        assertEquals(300, body.get("lastSeek").getAsInt());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("no answer reached the view model");
    }
}
