/*
 * Provides feestudentlist.FeeStudentListMvpPresenter<FeeStudentListView> backed by the fee-record
 * student-list FeeStudentListPresenter: on every get the inner provider yields the implementation
 * and ActivityModule.bindFeeStudentListPresenter returns the interface-typed value.
 */
package app.di2;

import javax.inject.Provider;

public final class FeeStudentListFactory implements Provider<feestudentlist.FeeStudentListMvpPresenter<feestudentlist.FeeStudentListView>> {
    public final ActivityModule component;
    /**
     * Held for the factory's life and read once per get call.
     */
    public final Provider<co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter<feestudentlist.FeeStudentListView>> provider;

    public FeeStudentListFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter<feestudentlist.FeeStudentListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FeeStudentListFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter<feestudentlist.FeeStudentListView>> provider) {
        return new FeeStudentListFactory(component, provider);
    }

    public static feestudentlist.FeeStudentListMvpPresenter<feestudentlist.FeeStudentListView> provide(ActivityModule instance, co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListPresenter<feestudentlist.FeeStudentListView> presenter) {
        // Throws NullPointerException when bindFeeStudentListPresenter returns null, so callers
        // never receive a null presenter from this path.
        return dagger.internal.Preconditions.checkNotNull(instance.bindFeeStudentListPresenter(presenter));
    }

    @Override
    public feestudentlist.FeeStudentListMvpPresenter<feestudentlist.FeeStudentListView> get() {
        // The inner provider runs first, as the argument, before the module method.
        return provide(component, provider.get());
    }
}
