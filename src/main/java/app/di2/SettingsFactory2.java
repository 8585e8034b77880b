package app.di2;

import javax.inject.Provider;
import app.courseplan.CoursePlanPresenter;
import app.courseplan.CoursePlanView;
import app.courseplan.ValidityView;

/**
 * Provider that binds a CoursePlanPresenter as the ValidityView type for CoursePlanView. The class
 * name mentions settings, but the bound types are course plan ones.
 */
public final class SettingsFactory2 implements Provider<ValidityView<CoursePlanView>> {
    public final ActivityModule component;
    public final Provider<CoursePlanPresenter<CoursePlanView>> provider;

    public SettingsFactory2(ActivityModule component, Provider<CoursePlanPresenter<CoursePlanView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static SettingsFactory2 create(ActivityModule component, Provider<CoursePlanPresenter<CoursePlanView>> provider) {
        return new SettingsFactory2(component, provider);
    }

    /**
     * A null from bindCoursePlanPresenter is rejected by checkNotNull.
     */
    public static ValidityView<CoursePlanView> provide(ActivityModule instance, CoursePlanPresenter<CoursePlanView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindCoursePlanPresenter(presenter));
    }

    @Override
    public ValidityView<CoursePlanView> get() {
        return provide(component, provider.get());
    }
}
