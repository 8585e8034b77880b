/*
 * Provider that builds a SubscriberUpdateUtility from one DelegatingApiService provider: get()
 * pulls a data manager and passes it to newInstance, which constructs a new utility on each call.
 * create is a static alias for the constructor.
 */
package app.offline.subscriber;

import app.data.DelegatingApiService;

import javax.inject.Provider;

public final class DataSourceFactory implements Provider<SubscriberUpdateUtility> {

    public DataSourceFactory(Provider<DelegatingApiService> dataManagerProvider) {
        this.dataManager = dataManagerProvider;
    }

    @Override
    public SubscriberUpdateUtility get() {
        return newInstance(dataManager.get());
    }

    public static DataSourceFactory create(Provider<DelegatingApiService> dataManagerProvider) {
        return new DataSourceFactory(dataManagerProvider);
    }

    public static SubscriberUpdateUtility newInstance(DelegatingApiService dataManager) {
        return new SubscriberUpdateUtility(dataManager);
    }

    public final Provider<DelegatingApiService> dataManager;
}
