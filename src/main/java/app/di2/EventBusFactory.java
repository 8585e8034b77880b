/*
 * Exposes an EventBusHolder<Object> as EventBus<Object> by handing each holder the inner provider
 * yields to ActivityModule.bindEventBus.
 */
package app.di2;

import eventbus.EventBus;
import eventbus.EventBusHolder;
import javax.inject.Provider;

public final class EventBusFactory implements Provider<EventBus<Object>> {
    public final ActivityModule component;
    public final Provider<EventBusHolder<Object>> provider;

    public EventBusFactory(ActivityModule component, Provider<EventBusHolder<Object>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static EventBusFactory create(ActivityModule component, Provider<EventBusHolder<Object>> provider) {
        return new EventBusFactory(component, provider);
    }

    public static EventBus<Object> provide(ActivityModule instance, EventBusHolder<Object> presenter) {
        // NullPointerException if bindEventBus returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.bindEventBus(presenter));
    }

    @Override
    public EventBus<Object> get() {
        // Asks the inner provider on each call; callers share one bus only if that provider
        // returns one instance.
        return provide(component, provider.get());
    }
}
