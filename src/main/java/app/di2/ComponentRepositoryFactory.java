package app.di2;

import javax.inject.Provider;
import disposables.DisposableContainer;

/**
 * Provider for the DisposableContainer that ActivityModule builds. It has no inner provider; every
 * get call asks the module again.
 */
public final class ComponentRepositoryFactory implements Provider<DisposableContainer> {
    public final ActivityModule component;

    public ComponentRepositoryFactory(ActivityModule component) {
        this.component = component;
    }

    public static ComponentRepositoryFactory create(ActivityModule component) {
        return new ComponentRepositoryFactory(component);
    }

    /**
     * A null container from the module fails in checkNotNull.
     */
    public static DisposableContainer provide(ActivityModule instance) {
        return checks.ProvisionChecks.checkNotNull(instance.provideDisposableContainer());
    }

    @Override
    public DisposableContainer get() {
        return provide(component);
    }
}
