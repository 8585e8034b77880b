/*
 * Checks two things about the preference store: that it writes through to its named files, so a
 * second instance sees what the first stored, and which values clearAll wipes. open always passes
 * the same two file names, so every instance in a test reads and writes the same files.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The preference store under the names the app's module gives its two files. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private static AppPreferences open() {
        Application app = RuntimeEnvironment.getApplication();
        return new AppPreferences(app, "classplus_pref", "classplus_pref_app");
    }

    @Test
    public void sessionUserAndOrgRoundTripAndClearAllKeepsSecondaryValues() {
        AppPreferences prefs = open();
        prefs.setAccessToken("token-1");
        prefs.setSessionToken("session-1");
        prefs.setCurrentUserId(42);
        prefs.setUserDetails("Asha", "asha@example.org", "9999999999");
        prefs.setOrgId(7);
        prefs.setOrgCode("clp");
        prefs.setCurrencySymbol("Rs");

        // A second instance, as after a restart, reads the same files.
        LocalApiService again = open();
        // getUserName returns the value stored by setAccessToken, so both getters read back
        // "token-1".
        assertEquals("token-1", again.getUserName());
        assertEquals("token-1", again.getAccessToken());
        assertEquals("session-1", again.getSessionToken());
        assertEquals(42, again.getUserId());
        assertEquals("Asha", again.getCurrentUserName());
        assertEquals("asha@example.org", again.getUserEmail());
        assertEquals(7, again.getOrgId());
        assertEquals("clp", again.getOrgCode());

        // clearAll is called on the second instance and checked through the first, which confirms
        // that both share the files. The session, user and org values go back to their defaults:
        // null, -1, -1 and an empty token. The currency symbol survives.
        again.clearAll();

        assertNull(prefs.getUserName());
        assertEquals(-1, prefs.getUserId());
        assertEquals(-1, prefs.getOrgId());
        assertEquals("", prefs.getSessionToken());
        assertEquals("Rs", prefs.getCurrencySymbol());
    }
}
