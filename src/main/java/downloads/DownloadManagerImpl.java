package downloads;

import javax.inject.Inject;

/** The service graph's {@link DownloadManager} (app.di2.ServiceModule). */
public class DownloadManagerImpl implements DownloadManager {
    /**
     * The constructor is empty, so the graph can build it with no dependencies.
     */
    @Inject
    public DownloadManagerImpl() {
    }
}
