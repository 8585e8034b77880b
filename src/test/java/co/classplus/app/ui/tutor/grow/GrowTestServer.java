package co.classplus.app.ui.tutor.grow;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import co.classplus.app.ClassplusApplication;
import stubs.server.StandInServer;

/** The grow screens' tests' shared set-up: the stand-in server, the app's data manager signed in as "token-1". */
public abstract class GrowTestServer {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server", server.url());
        ((ClassplusApplication) RuntimeEnvironment.getApplication()).dataManager.setAccessToken("token-1");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }
}
