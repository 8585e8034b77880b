package app.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Environment: every base URL and socket goes to the server the app.server setting names. */
@RunWith(RobolectricTestRunner.class)
public class AppEnvironmentTest {

    @After
    public void clearSetting() {
        System.clearProperty("app.server");
    }

    @Test
    public void hostsAndOrgComeFromTheSettingAndResources() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            System.setProperty("app.server", server.url());
            // The app's injector builds the environment this way; building it registers it.
            ApplicationHelperFactory.newInstance(RuntimeEnvironment.getApplication());
            AppEnvironment env = AppEnvironment.INSTANCE;
            String root = server.url();
            String host = root.substring(0, root.length() - 1);
            assertEquals(root, env.getApiBaseUrl());
            assertEquals(root, env.getChatApiUrl());
            assertEquals(root, env.getCmsUrl());
            assertEquals(root, env.getEventApiUrl());
            assertEquals(root, env.getSecondaryApiUrl());
            assertEquals(host, env.getChatSocketUrl());
            assertEquals(host, env.getLiveSocketUrl());
            assertEquals("clp", env.getOrgCode());
            assertEquals("1", env.getOrgId());

            System.clearProperty("app.server");
            assertEquals("http://127.0.0.1:8089/", env.getApiBaseUrl());
            assertEquals("http://127.0.0.1:8089", env.getChatSocketUrl());
        } finally {
            server.stop();
        }
    }
}
