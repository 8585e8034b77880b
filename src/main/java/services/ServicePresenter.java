package services;

import javax.inject.Inject;

/** What the DI graph hands out as {@link ServiceContract} (app.di2.ServiceModule). */
public class ServicePresenter implements ServiceContract {
    /**
     * It has no dependencies, so the DI graph builds it directly.
     */
    @Inject
    public ServicePresenter() {
    }
}
