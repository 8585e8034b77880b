/*
 * Converts a HomeworkDetailPresenter into the HomeworkDetailView type, parameterised by
 * HomeworkDetailCallbackView, through ActivityModule.bindHomeworkDetailPresenter. create builds
 * the factory from a module and a presenter provider. get() pulls a presenter from that provider
 * and passes it to the static provideHomeworkDetailPresenter, so nothing is remembered between
 * calls and reuse rests on the provider's scope.
 */
package app.di2;

import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailPresenter;
import app.di.homework.HomeworkDetailCallbackView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkDetailPresenterFactory implements Provider {
    public final ActivityModule module;

    /**
     * Queried once for each get(); the module is fixed for the factory's lifetime.
     */
    public final Provider<HomeworkDetailPresenter<HomeworkDetailCallbackView>> provider;

    public HomeworkDetailPresenterFactory(ActivityModule activityModule,
            Provider<HomeworkDetailPresenter<HomeworkDetailCallbackView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static HomeworkDetailPresenterFactory create(ActivityModule activityModule,
            Provider<HomeworkDetailPresenter<HomeworkDetailCallbackView>> provider) {
        return new HomeworkDetailPresenterFactory(activityModule, provider);
    }

    public static app.di.homework.HomeworkDetailView<app.di.homework.HomeworkDetailCallbackView> provideHomeworkDetailPresenter(
            ActivityModule activityModule,
            HomeworkDetailPresenter<HomeworkDetailCallbackView> presenter) {
        // checkNotNullFromProvides throws NullPointerException if the binding returns null.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindHomeworkDetailPresenter(presenter));
    }

    @Override
    public app.di.homework.HomeworkDetailView<app.di.homework.HomeworkDetailCallbackView> get() {
        return provideHomeworkDetailPresenter(this.module, this.provider.get());
    }
}
