/*
 * Binds an OfflineContentPresenter<ContentListView> as ContentDownloadPresenter<ContentListView>:
 * each get takes the implementation from the inner provider and returns the result of
 * ActivityModule.bindContentDownloadPresenter.
 */
package app.di2;

import app.content.fragment.ContentDownloadPresenter;
import app.content.fragment.ContentListView;
import app.content.fragment.OfflineContentPresenter;
import javax.inject.Provider;

public final class ScheduleListFactory implements Provider<ContentDownloadPresenter<ContentListView>> {
    public final ActivityModule component;
    /**
     * Read only in get, once per call; the factory stores nothing else.
     */
    public final Provider<OfflineContentPresenter<ContentListView>> provider;

    public ScheduleListFactory(ActivityModule component, Provider<OfflineContentPresenter<ContentListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ScheduleListFactory create(ActivityModule component, Provider<OfflineContentPresenter<ContentListView>> provider) {
        return new ScheduleListFactory(component, provider);
    }

    public static ContentDownloadPresenter<ContentListView> provide(ActivityModule instance, OfflineContentPresenter<ContentListView> presenter) {
        // A null module result throws NullPointerException instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(instance.bindContentDownloadPresenter(presenter));
    }

    @Override
    public ContentDownloadPresenter<ContentListView> get() {
        // Whether two calls share an instance depends on the inner provider.
        return provide(component, provider.get());
    }
}
