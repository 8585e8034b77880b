package app.di2;

import co.classplus.app.ui.tutor.feemanagement.feerecord.studentlist.FeeStudentListBasePresenter;
import javax.inject.Provider;
import feestudentlist.FeeStudentItem;
import feestudentlist.FeeStudentListPresenter;

/**
 * Provider that binds a FeeStudentListBasePresenter as FeeStudentListPresenter for FeeStudentItem.
 * Each get pulls a presenter from the inner provider and passes it through
 * bindFeeRecordStudentListPresenter.
 */
public final class FeeStudentListFactory implements Provider<FeeStudentListPresenter<FeeStudentItem>> {
    public final ActivityModule component;
    public final Provider<FeeStudentListBasePresenter<FeeStudentItem>> provider;

    public FeeStudentListFactory(ActivityModule component, Provider<FeeStudentListBasePresenter<FeeStudentItem>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static FeeStudentListFactory create(ActivityModule component, Provider<FeeStudentListBasePresenter<FeeStudentItem>> provider) {
        return new FeeStudentListFactory(component, provider);
    }

    /**
     * The binding is checked for null so a missing presenter fails at provision time.
     */
    public static FeeStudentListPresenter<FeeStudentItem> provide(ActivityModule instance, FeeStudentListBasePresenter<FeeStudentItem> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindFeeRecordStudentListPresenter(presenter));
    }

    @Override
    public FeeStudentListPresenter<FeeStudentItem> get() {
        return provide(component, provider.get());
    }
}
