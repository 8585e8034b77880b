/*
 * Supplies a SchedulerProvider by asking the held ActivityModule for one on every get call; the
 * static provide reaches the same module method without a factory instance.
 */
package app.di2;

import schedulers.SchedulerProvider;
import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<SchedulerProvider> {
    public final ActivityModule component;

    public AnalyticsFactory(ActivityModule component) {
        this.component = component;
    }

    public static AnalyticsFactory create(ActivityModule component) {
        return new AnalyticsFactory(component);
    }

    public static SchedulerProvider provide(ActivityModule instance) {
        // A null from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNull(instance.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return provide(component);
    }
}
