/*
 * Yields a CoursesPresenter over OnlineCoursesView by handing an OnlineCoursesPresenter to
 * ActivityModule.bindOnlineCoursesPresenter. get() draws a presenter from the stored provider and
 * passes it, with the module, to the static provideSession. The factory keeps no result, so
 * repeated calls share an instance only when the provider does.
 */
package app.di2;

import dagger.internal.Preconditions;
import course.tab.CoursesPresenter;
import course.tab.OnlineCoursesPresenter;
import course.tab.OnlineCoursesView;

import javax.inject.Provider;

public final class SessionProviderFactory implements Provider {
    public final ActivityModule module;

    /**
     * Queried afresh on every get(); not read at construction.
     */
    public final Provider<OnlineCoursesPresenter<OnlineCoursesView>> provider;

    public SessionProviderFactory(ActivityModule activityModule,
            Provider<OnlineCoursesPresenter<OnlineCoursesView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static SessionProviderFactory create(ActivityModule activityModule,
            Provider<OnlineCoursesPresenter<OnlineCoursesView>> provider) {
        return new SessionProviderFactory(activityModule, provider);
    }

    public static CoursesPresenter<OnlineCoursesView> provideSession(ActivityModule activityModule,
            OnlineCoursesPresenter<OnlineCoursesView> presenter) {
        // checkNotNullFromProvides throws NullPointerException if the binding returns null.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindOnlineCoursesPresenter(presenter));
    }

    @Override
    public CoursesPresenter<OnlineCoursesView> get() {
        return provideSession(this.module, this.provider.get());
    }
}
