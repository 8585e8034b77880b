package downloads;

/** The downloads a service runs; app.di2.ServiceModule binds it to {@link DownloadManagerImpl}. */
public interface DownloadManager {
}
