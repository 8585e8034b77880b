/*
 * Dagger provider for AssignmentStudentsPresenter<AssignmentStudentsView>: each get call obtains
 * an AssignmentStudentsPresenterImpl from the inner provider, passes it to
 * ActivityModule.bindAssignmentStudentsPresenter, and returns the result typed as the interface.
 */
package app.di2;

import app.homework.AssignmentStudentsPresenter;
import app.homework.AssignmentStudentsPresenterImpl;
import app.homework.AssignmentStudentsView;
import javax.inject.Provider;

public final class BatchListFactory implements Provider<AssignmentStudentsPresenter<AssignmentStudentsView>> {
    public final ActivityModule component;
    public final Provider<AssignmentStudentsPresenterImpl<AssignmentStudentsView>> provider;

    public BatchListFactory(ActivityModule component, Provider<AssignmentStudentsPresenterImpl<AssignmentStudentsView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static BatchListFactory create(ActivityModule component, Provider<AssignmentStudentsPresenterImpl<AssignmentStudentsView>> provider) {
        return new BatchListFactory(component, provider);
    }

    public static AssignmentStudentsPresenter<AssignmentStudentsView> provide(ActivityModule instance, AssignmentStudentsPresenterImpl<AssignmentStudentsView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindAssignmentStudentsPresenter(presenter));
    }

    @Override
    public AssignmentStudentsPresenter<AssignmentStudentsView> get() {
        // provider.get() runs first as the argument, so the implementation is resolved before the
        // module method; whether it is a new object depends on that provider.
        return provide(component, provider.get());
    }
}
