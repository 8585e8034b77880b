package app.di2;

import co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsBasePresenter;
import javax.inject.Provider;
import batchstudents.BatchStudentsPresenter;
import batchstudents.BatchStudentsView;

/**
 * Provider that binds a BatchStudentsBasePresenter as BatchStudentsPresenter for
 * BatchStudentsView. Each get takes a presenter from the inner provider and passes it through
 * ActivityModule.
 */
public final class BatchStudentsFactory implements Provider<BatchStudentsPresenter<BatchStudentsView>> {
    public final ActivityModule component;
    public final Provider<BatchStudentsBasePresenter<BatchStudentsView>> provider;

    public BatchStudentsFactory(ActivityModule component, Provider<BatchStudentsBasePresenter<BatchStudentsView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static BatchStudentsFactory create(ActivityModule component, Provider<BatchStudentsBasePresenter<BatchStudentsView>> provider) {
        return new BatchStudentsFactory(component, provider);
    }

    /**
     * checkNotNull makes a null binding from bindBatchStudentsPresenter fail at provision time.
     */
    public static BatchStudentsPresenter<BatchStudentsView> provide(ActivityModule instance, BatchStudentsBasePresenter<BatchStudentsView> presenter) {
        return dagger.internal.Preconditions.checkNotNull(instance.bindBatchStudentsPresenter(presenter));
    }

    @Override
    public BatchStudentsPresenter<BatchStudentsView> get() {
        return provide(component, provider.get());
    }
}
