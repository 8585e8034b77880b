/*
 * Exposes BatchStudentsPresenter from the tutor batch-details package as
 * batchstudents.BatchStudentsMvpPresenter, by passing each implementation the inner provider
 * yields through ActivityModule.bindBatchStudentsPresenter.
 */
package app.di2;

import javax.inject.Provider;

public final class BatchStudentsFactory implements Provider<batchstudents.BatchStudentsMvpPresenter<batchstudents.BatchStudentsView>> {
    public final ActivityModule component;
    /**
     * Only get reads this field, once per call; create and the constructor merely store it, so a
     * provider that cannot supply an instance fails only when get runs.
     */
    public final Provider<co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsPresenter<batchstudents.BatchStudentsView>> provider;

    public BatchStudentsFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsPresenter<batchstudents.BatchStudentsView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static BatchStudentsFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsPresenter<batchstudents.BatchStudentsView>> provider) {
        return new BatchStudentsFactory(component, provider);
    }

    public static batchstudents.BatchStudentsMvpPresenter<batchstudents.BatchStudentsView> provide(ActivityModule instance, co.classplus.app.ui.tutor.batchdetails.students.BatchStudentsPresenter<batchstudents.BatchStudentsView> presenter) {
        // Throws NullPointerException if the module method returns null.
        return dagger.internal.Preconditions.checkNotNull(instance.bindBatchStudentsPresenter(presenter));
    }

    @Override
    public batchstudents.BatchStudentsMvpPresenter<batchstudents.BatchStudentsView> get() {
        return provide(component, provider.get());
    }
}
