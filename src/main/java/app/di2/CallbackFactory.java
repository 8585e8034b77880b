/*
 * Adapts a TestReportPresenter into the TestReportView type by passing it through
 * ActivityModule.bindTestReportPresenter. Each get() first pulls a presenter from the injected
 * provider, then hands module and presenter to the static provideCallback. Nothing is cached here,
 * so whether callers share one presenter depends on that upstream provider.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.testreport.TestReportPresenter;
import app.testreport.TestReportView;

import javax.inject.Provider;

public final class CallbackFactory implements Provider {
    public final ActivityModule module;

    public final Provider<TestReportPresenter<Object>> provider;

    public CallbackFactory(ActivityModule activityModule,
            Provider<TestReportPresenter<Object>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static CallbackFactory create(ActivityModule activityModule,
            Provider<TestReportPresenter<Object>> provider) {
        return new CallbackFactory(activityModule, provider);
    }

    public static TestReportView<Object> provideCallback(ActivityModule activityModule,
            TestReportPresenter<Object> presenter) {
        // A null from the module binding raises NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindTestReportPresenter(presenter));
    }

    @Override
    public TestReportView<Object> get() {
        return provideCallback(this.module, this.provider.get());
    }
}
