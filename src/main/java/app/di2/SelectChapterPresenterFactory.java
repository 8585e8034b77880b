/*
 * Supplies a SelectChapterMvpPresenter by passing a SelectChapterPresenter to
 * ActivityModule.bindSelectChapterPresenter. The static provideSelectChapterPresenter can be
 * called directly with a module and presenter; get() performs the same step after drawing a
 * presenter from the injected provider. No result is stored, so each get() goes back to the
 * provider, and sharing is decided by that provider's scope.
 */
package app.di2;

import co.classplus.app.ui.tutor.createtest.selectchapter.SelectChapterPresenter;
import dagger.internal.Preconditions;
import selectchapter.SelectChapterView;

import javax.inject.Provider;

public final class SelectChapterPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Only get() reads this, once per call.
     */
    public final Provider<SelectChapterPresenter<SelectChapterView>> provider;

    public SelectChapterPresenterFactory(ActivityModule activityModule,
            Provider<SelectChapterPresenter<SelectChapterView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static SelectChapterPresenterFactory create(ActivityModule activityModule,
            Provider<SelectChapterPresenter<SelectChapterView>> provider) {
        return new SelectChapterPresenterFactory(activityModule, provider);
    }

    public static selectchapter.SelectChapterMvpPresenter<selectchapter.SelectChapterView> provideSelectChapterPresenter(
            ActivityModule activityModule, SelectChapterPresenter<SelectChapterView> presenter) {
        // Throws NullPointerException when the module binding yields null.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindSelectChapterPresenter(presenter));
    }

    @Override
    public selectchapter.SelectChapterMvpPresenter<selectchapter.SelectChapterView> get() {
        return provideSelectChapterPresenter(this.module, this.provider.get());
    }
}
