/*
 * Wraps ActivityModule.bindLinkStudentPresenter so that a
 * SearchStudentPresenter<SearchStudentMvpView> from the held provider is returned as
 * SearchStudentView<SearchStudentMvpView>. get() and the static provideLinkStudentPresenter share
 * one path: get() supplies its own module and a freshly resolved presenter, while the static
 * method takes both from the caller. create only forwards to the constructor.
 */
package app.di2;

import co.classplus.app.ui.parent.linkstudent.SearchStudentPresenter;
import dagger.internal.Preconditions;
import linkstudent.SearchStudentView;
import linkstudent.SearchStudentMvpView;

import javax.inject.Provider;

/**
 * Supplies the link-student presenter as its contract type; each get() asks the wrapped provider
 * again, so instance reuse depends on that provider.
 */
public final class LinkStudentPresenterFactory implements Provider {
    public final ActivityModule module;

    public final Provider<SearchStudentPresenter<SearchStudentMvpView>> provider;

    public LinkStudentPresenterFactory(ActivityModule activityModule,
            Provider<SearchStudentPresenter<SearchStudentMvpView>> provider) {
        this.module = activityModule;
        this.provider = provider;
    }

    public static LinkStudentPresenterFactory create(ActivityModule activityModule,
            Provider<SearchStudentPresenter<SearchStudentMvpView>> provider) {
        return new LinkStudentPresenterFactory(activityModule, provider);
    }

    /**
     * Needs no factory instance, so it can be called with any module and presenter pair.
     */
    public static SearchStudentView<SearchStudentMvpView> provideLinkStudentPresenter(
            ActivityModule activityModule,
            SearchStudentPresenter<SearchStudentMvpView> presenter) {
        // Null from the module binding fails at this check instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(
                activityModule.bindLinkStudentPresenter(presenter));
    }

    /**
     * The declared return type narrows the raw Provider's Object result to the contract type.
     */
    @Override
    public SearchStudentView<SearchStudentMvpView> get() {
        // The presenter is resolved before the module binding is applied.
        return provideLinkStudentPresenter(this.module, this.provider.get());
    }
}
