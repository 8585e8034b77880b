/*
 * Checks the connectivity helper against a server started for the test. The server's address is
 * set as the app.server property before the application helper is built, so the reachability check
 * asks this server.
 */
package connectivity

import android.net.NetworkInfo
import app.config.ApplicationHelperFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

/** The connectivity flow: the device's network now, and whether the app's server answers. */
@RunWith(RobolectricTestRunner::class)
class ReactiveNetworkTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("app.server", server.url())
        ApplicationHelperFactory.newInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
        // Clearing the property keeps this stopped server's address from reaching other tests in
        // the same JVM.
        System.clearProperty("app.server")
    }

    @Test
    fun networkStateAndServerReachability() = runBlocking {
        val network = ReactiveNetwork()
        val context = RuntimeEnvironment.getApplication()

        val now = network.observeNetwork(context).first()
        // The first emission is the current network state, connected under Robolectric.
        assertEquals(NetworkInfo.State.CONNECTED, now.state)

        // No answer set: the server says 404, which is not the expected 200.
        assertFalse(network.observeDefault().first())
        // With an answer on the empty path the server returns 200, and the check reports true.
        server.answer("GET", "", "{}")
        assertTrue(network.observeDefault().first())
    }
}
