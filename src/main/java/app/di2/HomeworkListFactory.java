/*
 * Provides HomeworkAttachmentView<HomeworkDetailView> using the student batch-details
 * StudentHomeworkPresenter: get fetches that presenter from the inner provider, passes it to
 * ActivityModule.bindStudentHomeworkPresenter and returns the result.
 */
package app.di2;

import app.inject.homework.HomeworkAttachmentView;
import app.inject.homework.HomeworkDetailView;
import javax.inject.Provider;

public final class HomeworkListFactory implements Provider<HomeworkAttachmentView<HomeworkDetailView>> {
    public final ActivityModule component;
    /**
     * Read once per get and never cached here, so presenter sharing across calls follows this
     * provider.
     */
    public final Provider<co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkPresenter<app.inject.homework.HomeworkDetailView>> provider;

    public HomeworkListFactory(ActivityModule component, Provider<co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkPresenter<app.inject.homework.HomeworkDetailView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static HomeworkListFactory create(ActivityModule component, Provider<co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkPresenter<app.inject.homework.HomeworkDetailView>> provider) {
        return new HomeworkListFactory(component, provider);
    }

    public static HomeworkAttachmentView<HomeworkDetailView> provide(ActivityModule instance, co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkPresenter<app.inject.homework.HomeworkDetailView> presenter) {
        // Static entry to the same module call for a caller that already has the presenter; a null
        // return throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(instance.bindStudentHomeworkPresenter(presenter));
    }

    @Override
    public HomeworkAttachmentView<HomeworkDetailView> get() {
        return provide(component, provider.get());
    }
}
