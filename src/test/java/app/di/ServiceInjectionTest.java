package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.course.CourseScreenRig;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.utm.UtmModel;
import co.classplus.app.ui.common.splash.updateUtm.UtmUpdateService;
import stubs.server.StandInServer;

/** A service's injection: the service graph (ServiceModule) gives the UTM service its presenter. */
@RunWith(RobolectricTestRunner.class)
public class ServiceInjectionTest extends CourseScreenRig {

    public ServiceInjectionTest() {
        // This token is asserted at the end as the x-access-token header of the service's request.
        super("token-1");
    }

    @Test
    public void startedServiceIsInjectedAndItsPresenterReachesTheServer() throws Exception {
        ClassplusApplication app = (ClassplusApplication) RuntimeEnvironment.getApplication();
        UtmModel utm = new UtmModel();
        utm.setUtm_source("ads");
        // The UTM source saved before the service starts is what it posts. "ads" is checked as
        // utmSource below.
        app.dataManager.saveUtmSource(utm, "ref-1");
        server.answer("POST", "v2/users/userTrack", "{\"status\":\"success\"}");

        ServiceController<UtmUpdateService> service = Robolectric.buildService(UtmUpdateService.class).create();
        // This is checked before startCommand, so a missing injection fails with this message
        // rather than as a timeout.
        assertNotNull("the service graph did not inject the listener", service.get().listener);
        service.startCommand(0, 1);

        StandInServer.Request sent = null;
        // This polls up to 500 times, 10 ms apart (about 5 s), because the post can arrive after
        // startCommand returns.
        for (int i = 0; i < 500 && sent == null; i++) {
            sent = server.last("POST", "v2/users/userTrack");
            Thread.sleep(10);
        }
        assertNotNull("the UTM data never reached the server", sent);
        assertEquals("ads", sent.json().getAsJsonObject().get("utmSource").getAsString());
        assertEquals("token-1", sent.header("x-access-token"));
    }
}
