/*
 * Provides TemplateMvpPresenter<TemplateView> from a TemplatePresenter<TemplateView>: get asks the
 * inner provider for one and returns the result of ActivityModule.bindTemplatePresenter.
 */
package app.di2;

import javax.inject.Provider;
import app.grow.templates.TemplateMvpPresenter;
import app.grow.templates.TemplatePresenter;
import app.grow.templates.TemplateView;

public final class ReportFactory implements Provider<TemplateMvpPresenter<TemplateView>> {
    public final ActivityModule component;
    /**
     * Held unchanged for the factory's lifetime and queried on each get.
     */
    public final Provider<TemplatePresenter<TemplateView>> provider;

    public ReportFactory(ActivityModule component, Provider<TemplatePresenter<TemplateView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ReportFactory create(ActivityModule component, Provider<TemplatePresenter<TemplateView>> provider) {
        // Just wraps the constructor; nothing is resolved yet.
        return new ReportFactory(component, provider);
    }

    public static TemplateMvpPresenter<TemplateView> provide(ActivityModule instance, TemplatePresenter<TemplateView> presenter) {
        // checkNotNull throws NullPointerException on a null module result.
        return dagger.internal.Preconditions.checkNotNull(instance.bindTemplatePresenter(presenter));
    }

    @Override
    public TemplateMvpPresenter<TemplateView> get() {
        return provide(component, provider.get());
    }
}
