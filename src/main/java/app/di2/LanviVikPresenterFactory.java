package app.di2;

import co.classplus.app.ui.parent.lanvivik.SearchStudentPresenter;
import dagger.internal.Preconditions;
import lanvivik.SearchStudentView;
import lanvivik.SearchStudentMvpView;

import javax.inject.Provider;

/**
 * Supplies the link-student presenter as its contract type; each get() asks the wrapped provider
 * again, so instance reuse depends on that provider.
 */
public final class LanviVikPresenterFactory implements Provider {
    public final ActivityModule module;

    public final Provider<SearchStudentPresenter<SearchStudentMvpView>> provider;

    public LanviVikPresenterFactory(ActivityModule activityModule,
            Provider<SearchStudentPresenter<SearchStudentMvpView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static LanviVikPresenterFactory create(ActivityModule activityModule,
            Provider<SearchStudentPresenter<SearchStudentMvpView>> provider) {
        return new LanviVikPresenterFactory(activityModule, provider);
    }

    public static SearchStudentView<SearchStudentMvpView> provideLanviVikPresenter(
            ActivityModule activityModule,
            SearchStudentPresenter<SearchStudentMvpView> presenter) {
        // Null from the module binding fails at this check instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindLanviVikPresenter(presenter));
    }

    @Override
    public SearchStudentView<SearchStudentMvpView> get() {
        // The presenter is resolved before the module binding is applied.
        return provideLanviVikPresenter(this.module, this.provider.get());
    }
}
