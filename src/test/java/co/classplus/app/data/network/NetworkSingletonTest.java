package co.classplus.app.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.remote.ApiClientImpl;
import app.config.ApplicationHelperFactory;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import stubs.server.StandInServer;

/** The app's Retrofit clients against the stand-in server: headers, bodies, errors, GraphQL. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSingletonTest {

    private StandInServer server;
    private ApiClientImpl api;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        // Set before the client is built below, so the property holds this test's server URL when
        // NetworkSingleton is created.
        System.setProperty("app.server", server.url());
        ApplicationHelperFactory.newInstance(RuntimeEnvironment.getApplication());
        api = new ApiClientImpl(new NetworkSingleton());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so this server's URL does not carry into later tests in the same JVM.
        System.clearProperty("app.server");
    }

    @Test
    public void callCarriesTokenAndBodyAndGetsTheEnvelope() {
        server.answer("DELETE", "users/devices", "{\"status\":\"success\",\"message\":\"removed\"}");
        JsonObject body = new JsonObject();
        body.addProperty("deviceToken", "dev-1");

        // blockingFirst waits for the one reply the call emits.
        BaseResponseModel reply = api.removeDevices("token-1", body).blockingFirst();

        assertEquals("success", reply.getStatus());
        assertEquals("removed", reply.getMessage());
        StandInServer.Request kept = server.last("DELETE", "users/devices");
        assertEquals("token-1", kept.header("x-access-token"));
        assertEquals("dev-1", kept.json().getAsJsonObject().get("deviceToken").getAsString());
    }

    @Test
    public void errorStatusReachesTheCallerAsRetrofitException() {
        server.answer("GET", "v2/users/details", 401, "{\"status\":\"failure\",\"message\":\"expired\"}");

        // materialize turns the error into a notification, so blockingFirst returns it instead of
        // throwing.
        Throwable error = api.getUserDetails("token-1").materialize().blockingFirst().getError();

        assertTrue(error instanceof RetrofitException);
        assertEquals(401, ((RetrofitException) error).getCode());
        // The raw error body keeps the server's message text.
        assertTrue(((RetrofitException) error).getErrorBody().contains("expired"));
    }

    /** Calls the client makes under its own names go to the endpoints their twins name. */
    @Test
    public void callsUnderTheClientsOwnNamesReachTheirEndpoints() {
        server.answer("POST", "v2/course/like/update", "{\"status\":\"success\"}");
        server.answer("DELETE", "v2/batch/class/5", "{\"status\":\"success\"}");
        JsonObject body = new JsonObject();
        body.addProperty("courseId", 7);

        api.likeCourse("token-1", body).blockingFirst();
        api.deleteBatchTiming("token-1", 5).blockingFirst();

        assertEquals("token-1", server.last("POST", "v2/course/like/update").header("x-access-token"));
        assertEquals(7, server.last("POST", "v2/course/like/update").json().getAsJsonObject().get("courseId").getAsInt());
        assertEquals("token-1", server.last("DELETE", "v2/batch/class/5").header("x-access-token"));
    }

    @Test
    public void graphQueriesAreAnsweredByTheirText() {
        // Two graph answers are primed; the query text below names studentList, so its reply comes
        // back and not couponList's.
        server.answerGraph("couponList", "{\"data\":{\"kind\":\"coupons\"}}");
        server.answerGraph("studentList", "{\"data\":{\"kind\":\"students\"}}");
        JsonObject query = new JsonObject();
        query.addProperty("query", "query studentList { students { id } }");

        JsonObject reply = api.fetchGraphDataQ(query).blockingFirst();

        assertEquals("students", reply.getAsJsonObject("data").get("kind").getAsString());
    }
}
