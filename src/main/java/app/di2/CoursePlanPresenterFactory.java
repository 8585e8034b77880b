/*
 * Each get() takes a presenter from the wrapped provider and passes it through
 * ActivityModule.bindCoursePlanPresenter, returning the result typed as
 * ValidityView<CoursePlanView>. The static provide method runs the same step for a caller that
 * already holds the module and presenter, and create only calls the constructor; nothing is
 * cached, so reuse depends on the wrapped provider.
 */
package app.di2;

import javax.inject.Provider;
import app.courseplan.CoursePlanPresenter;
import app.courseplan.CoursePlanView;
import app.courseplan.ValidityView;

/**
 * Provider that binds a CoursePlanPresenter as the ValidityView type for CoursePlanView.
 */
public final class CoursePlanPresenterFactory implements Provider<ValidityView<CoursePlanView>> {
    public final ActivityModule component;
    public final Provider<CoursePlanPresenter<CoursePlanView>> provider;

    public CoursePlanPresenterFactory(ActivityModule component, Provider<CoursePlanPresenter<CoursePlanView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CoursePlanPresenterFactory create(ActivityModule component, Provider<CoursePlanPresenter<CoursePlanView>> provider) {
        return new CoursePlanPresenterFactory(component, provider);
    }

    /**
     * A null from bindCoursePlanPresenter is rejected by checkNotNull.
     */
    public static ValidityView<CoursePlanView> provide(ActivityModule instance, CoursePlanPresenter<CoursePlanView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindCoursePlanPresenter(presenter));
    }

    @Override
    public ValidityView<CoursePlanView> get() {
        // provider.get() is resolved before the binding is applied.
        return provide(component, provider.get());
    }
}
