/*
 * Builds BaseDelegate objects from five providers: a DelegatingApiService, a SchedulerProvider,
 * the Application, FirebaseMessaging and a CompositeDisposable. The instance method get reads
 * every provider and forwards the values to newInstance, which calls the BaseDelegate constructor.
 * The static create and newInstance build the factory or a delegate directly. Argument order
 * matters throughout, because the constructor takes data manager, scheduler provider, application,
 * messaging and disposable in that order.
 */
package app.mvp;

import android.app.Application;

import co.classplus.app.ui.base.BaseDelegate;

import com.google.firebase.messaging.FirebaseMessaging;

import app.data.DelegatingApiService;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class BaseActivityPresenterFactory implements Provider<BaseDelegate> {
    public final Provider<DelegatingApiService> dataManagerProvider;

    /**
     * Named for preferences, but it yields the SchedulerProvider passed as the delegate's second
     * argument.
     */
    public final Provider<SchedulerProvider> preferencesProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<FirebaseMessaging> messagingProvider;

    /**
     * Despite its name, this provider supplies the io.reactivex.disposables.CompositeDisposable value passed as the delegate's last
     * constructor argument, not the scheduler.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    /**
     * Only stores the five providers; none of them is invoked until get runs.
     */
    public BaseActivityPresenterFactory(Provider<DelegatingApiService> dataManagerProvider,
                                        Provider<SchedulerProvider> preferencesProvider,
                                        Provider<Application> applicationProvider,
                                        Provider<FirebaseMessaging> messagingProvider,
                                        Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider = applicationProvider;
        this.messagingProvider = messagingProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static BaseActivityPresenterFactory create(Provider<DelegatingApiService> dataManagerProvider,
                                                      Provider<SchedulerProvider> preferencesProvider,
                                                      Provider<Application> applicationProvider,
                                                      Provider<FirebaseMessaging> messagingProvider,
                                                      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new BaseActivityPresenterFactory(dataManagerProvider,
                preferencesProvider,
                applicationProvider,
                messagingProvider,
                schedulerProvider);
    }

    /**
     * Builds a new BaseDelegate on every call; the parameter named preferences carries the
     * SchedulerProvider.
     */
    public static BaseDelegate newInstance(DelegatingApiService dataManager,
                                                   SchedulerProvider preferences,
                                       Application application,
                                       FirebaseMessaging messaging,
                                       io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        return new BaseDelegate(dataManager, preferences, application, messaging, compositeDisposable);
    }

    /**
     * Providers are read in field order and a new delegate is returned each time, so whether the
     * underlying objects are shared depends on the providers themselves.
     */
    @Override
    public BaseDelegate get() {
        return newInstance(dataManagerProvider.get(),
                preferencesProvider.get(),
                applicationProvider.get(),
                messagingProvider.get(),
                schedulerProvider.get());
    }
}
