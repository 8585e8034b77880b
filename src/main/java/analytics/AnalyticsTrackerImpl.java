package analytics;

import javax.inject.Inject;

/** What the DI graph hands out as {@link AnalyticsTracker} (app.di2.ServiceModule). */
public class AnalyticsTrackerImpl implements AnalyticsTracker {
    /**
     * Dagger builds it through this constructor; it takes no dependencies.
     */
    @Inject
    public AnalyticsTrackerImpl() {
    }
}
