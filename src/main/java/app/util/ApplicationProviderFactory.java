/*
 * Supplies PhoneNumberValidator instances on demand: each get() pulls the current Application from
 * the wrapped provider and passes it to provideInstance, which builds a new validator, so nothing
 * is cached between calls.
 */
package app.util;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationProviderFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public ApplicationProviderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationProviderFactory create(Provider<Application> applicationProvider) {
        return new ApplicationProviderFactory(applicationProvider);
    }

    public static PhoneNumberValidator provideInstance(Application application) {
        return new PhoneNumberValidator(application);
    }

    @Override
    public PhoneNumberValidator get() {
        return provideInstance(this.applicationProvider.get());
    }
}
