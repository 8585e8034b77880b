/*
 * Presents a ListenerPresenter as ListenerPresenterContract by routing it through
 * ActivityModule.bindListenerPresenter. get() fetches a presenter from the stored provider on each
 * call and hands it to the static provideListener. This class caches nothing, so whether callers
 * share one instance depends on that provider.
 */
package app.di2;

import dagger.internal.Preconditions;
import listener.ListenerPresenter;
import listener.ListenerPresenterContract;

import javax.inject.Provider;

public final class ListenerFactory implements Provider {
    public final ActivityModule module;

    public final Provider<ListenerPresenter<Object>> provider;

    public ListenerFactory(ActivityModule activityModule, Provider<ListenerPresenter<Object>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static ListenerFactory create(ActivityModule activityModule,
            Provider<ListenerPresenter<Object>> provider) {
        return new ListenerFactory(activityModule, provider);
    }

    public static ListenerPresenterContract<Object> provideListener(ActivityModule activityModule,
            ListenerPresenter<Object> presenter) {
        // A null from bindListenerPresenter becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindListenerPresenter(presenter));
    }

    @Override
    public ListenerPresenterContract<Object> get() {
        return provideListener(this.module, this.provider.get());
    }
}
