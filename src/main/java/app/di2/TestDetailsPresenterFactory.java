/*
 * Provides a TestDetailsMvpPresenter by passing a TestDetailsPresenter to
 * ActivityModule.bindTestDetailsPresenter. get() pulls a presenter from the provider given at
 * construction and forwards it with the module to the static provideTestDetailsPresenter. The
 * factory stores nothing between calls, so instance sharing is left to that provider.
 */
package app.di2;

import co.classplus.app.ui.tutor.testdetails.TestDetailsPresenter;
import dagger.internal.Preconditions;
import testdetails.TestDetailsView;

import javax.inject.Provider;

public final class TestDetailsPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Supplies the concrete presenter; consulted only inside get().
     */
    public final Provider<TestDetailsPresenter<TestDetailsView>> provider;

    public TestDetailsPresenterFactory(ActivityModule activityModule,
            Provider<TestDetailsPresenter<TestDetailsView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static TestDetailsPresenterFactory create(ActivityModule activityModule,
            Provider<TestDetailsPresenter<TestDetailsView>> provider) {
        return new TestDetailsPresenterFactory(activityModule, provider);
    }

    public static testdetails.TestDetailsMvpPresenter<testdetails.TestDetailsView> provideTestDetailsPresenter(
            ActivityModule activityModule, TestDetailsPresenter<TestDetailsView> presenter) {
        // checkNotNullFromProvides turns a null from the binding into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindTestDetailsPresenter(presenter));
    }

    @Override
    public testdetails.TestDetailsMvpPresenter<testdetails.TestDetailsView> get() {
        return provideTestDetailsPresenter(this.module, this.provider.get());
    }
}
