package network;

import javax.inject.Inject;

/** What the DI graph hands out as {@link NetworkMonitor} (app.di2.ServiceModule). */
public class NetworkMonitorImpl implements NetworkMonitor {
    @Inject
    public NetworkMonitorImpl() {
    }
}
