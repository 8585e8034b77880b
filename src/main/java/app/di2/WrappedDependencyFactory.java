/*
 * Exposes a LiveClassListPresenter under the VideoStoreView type by routing it through
 * ActivityModule.bindLiveClassPresenter. Each get() draws a presenter from the stored provider and
 * passes it with the module to the static provideWrappedDependency. Nothing is cached in this
 * class, so repeated calls share an instance only if the provider does.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.liveclass.presenter.LiveClassListPresenter;
import app.liveclass.presenter.LiveClassView;
import app.liveclass.presenter.VideoStoreView;

import javax.inject.Provider;

public final class WrappedDependencyFactory implements Provider {
    public final ActivityModule module;

    /**
     * Read lazily, once per get() call.
     */
    public final Provider<LiveClassListPresenter<LiveClassView>> provider;

    public WrappedDependencyFactory(ActivityModule activityModule,
            Provider<LiveClassListPresenter<LiveClassView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static WrappedDependencyFactory create(ActivityModule activityModule,
            Provider<LiveClassListPresenter<LiveClassView>> provider) {
        return new WrappedDependencyFactory(activityModule, provider);
    }

    public static VideoStoreView<LiveClassView> provideWrappedDependency(
            ActivityModule activityModule, LiveClassListPresenter<LiveClassView> presenter) {
        // A null from bindLiveClassPresenter raises NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindLiveClassPresenter(presenter));
    }

    @Override
    public VideoStoreView<LiveClassView> get() {
        return provideWrappedDependency(this.module, this.provider.get());
    }
}
