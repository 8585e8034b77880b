/*
 * Adapts a PerformancePresenterImpl provider into one for the
 * PerformancePresenter<PerformanceView> interface by routing each instance through
 * ActivityModule.bindPerformancePresenter.
 */
package app.di2;

import javax.inject.Provider;
import performance.PerformancePresenter;
import performance.PerformancePresenterImpl;
import performance.PerformanceView;

public final class BatchScheduleFactory implements Provider<PerformancePresenter<PerformanceView>> {
    public final ActivityModule component;
    /**
     * Source of the implementation; consulted once per get call.
     */
    public final Provider<PerformancePresenterImpl<PerformanceView>> provider;

    public BatchScheduleFactory(ActivityModule component, Provider<PerformancePresenterImpl<PerformanceView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static BatchScheduleFactory create(ActivityModule component, Provider<PerformancePresenterImpl<PerformanceView>> provider) {
        return new BatchScheduleFactory(component, provider);
    }

    /**
     * Static so a caller with an implementation already in hand can reuse the module call; a null
     * return makes checkNotNull throw NullPointerException.
     */
    public static PerformancePresenter<PerformanceView> provide(ActivityModule instance, PerformancePresenterImpl<PerformanceView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindPerformancePresenter(presenter));
    }

    @Override
    public PerformancePresenter<PerformanceView> get() {
        return provide(component, provider.get());
    }
}
