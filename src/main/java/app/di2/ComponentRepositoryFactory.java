/*
 * Provides a CompositeDisposable by calling ActivityModule.provideCompositeDisposable each time
 * get runs; this factory keeps no instance of its own, so sharing depends on the module or
 * whatever wraps the factory.
 */
package app.di2;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

public final class ComponentRepositoryFactory implements Provider<CompositeDisposable> {
    public final ActivityModule component;

    public ComponentRepositoryFactory(ActivityModule component) {
        this.component = component;
    }

    public static ComponentRepositoryFactory create(ActivityModule component) {
        return new ComponentRepositoryFactory(component);
    }

    public static CompositeDisposable provide(ActivityModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideCompositeDisposable());
    }

    @Override
    public CompositeDisposable get() {
        return provide(component);
    }
}
