package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.data.DelegatingApiService;
import app.mvp.Resource;
import co.classplus.app.data.model.bundlerecommendation.DataCart;
import co.classplus.app.ui.base.ResourceStatus;
import stubs.server.StandInServer;
import app.homework.HomeworkServerEnv;

/**
 * The home screens' view model against the stand-in server: the checkout body it builds from the
 * courses, coupon, instalments, address and gateway, with the cart's answer reaching the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensViewModelTest {

    @Rule
    public final HomeworkServerEnv env = new HomeworkServerEnv();
    private final StandInServer server = env.server;
    private final DelegatingApiService dataManager = env.dataManager;
    private HomeScreensViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The value stored through setUserName is what the checkout request carries as its
        // x-access-token header.
        dataManager.setUserName("token-3");
        viewModel = new HomeScreensViewModel(dataManager, env.disposables, env.schedulers, env.delegate(), env.app);
    }

    @Test
    public void checkoutSendsTheOrderAndTheCartReachesTheScreen() throws Exception {
        server.answer("POST", "v2/cart/checkout/77", "{\"data\":{\"orderId\":\"ord-1\",\"gatewayOrderId\":\"gw-9\"}}");

        // The body is checked for these values: course ids 3 and 4, the coupon, the gateway,
        // address id 15, instalment numbers 1 and 2, and checkoutPayload 1. The -1 is the unset
        // instalment plan, which the body must leave out.
        viewModel.placeOrder("v2/cart/checkout/77", "RAZORPAY", new ArrayList<>(Arrays.asList(3, 4)), null, 1200,
                "SAVE10", 1, 15, "https://return", -1, new ArrayList<>(Arrays.asList(1, 2)), "UPI", "#ffffff");

        // The LiveData may first hold a LOADING resource, so the wait is for a non-null value with
        // a settled status.
        HomeworkServerEnv.await(() -> viewModel.getCartLiveData().getValue() != null
                && viewModel.getCartLiveData().getValue().getStatus() != ResourceStatus.LOADING);
        Resource<DataCart> cart = viewModel.getCartLiveData().getValue();
        assertEquals(ResourceStatus.SUCCESS, cart.getStatus());
        assertEquals("gw-9", cart.getData().getGatewayOrderId());
        StandInServer.Request sent = server.last("POST", "v2/cart/checkout/77");
        assertEquals("token-3", sent.header("x-access-token"));
        JsonObject body = sent.json().getAsJsonObject();
        // Lists are compared as compact JSON text, so both element order and type matter; numbers,
        // not strings, are expected.
        assertEquals("[3,4]", body.get("courseList").toString());
        assertEquals("SAVE10", body.get("couponCode").getAsString());
        assertEquals("RAZORPAY", body.get("gatewayCode").getAsString());
        assertEquals(15, body.get("deliveryAddressId").getAsInt());
        assertTrue("an unset instalment plan is left out", !body.has("installmentId"));
        assertEquals("[1,2]", body.get("installmentNumbers").toString());
        assertEquals(1, body.get("checkoutPayload").getAsInt());
    }
}
