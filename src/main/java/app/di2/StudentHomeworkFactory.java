/*
 * Serves the HomeworkStudentsMvpView<HomeworkStudentsListView> type from the tutor batch-details
 * HomeworkStudentsPresenter: get takes that presenter from the inner provider, hands it to
 * ActivityModule.bindHomeworkStudentsPresenter and returns what the module gives back.
 */
package app.di2;

import app.homeworkstudents.HomeworkStudentsListView;
import app.homeworkstudents.HomeworkStudentsMvpView;
import javax.inject.Provider;

/**
 * Provider that binds a HomeworkStudentsBasePresenter as the HomeworkStudentsMvpView type for HomeworkStudentsListView.
 * Each get pulls a presenter from the inner provider and passes it to the module.
 */
public final class StudentHomeworkFactory implements Provider<HomeworkStudentsMvpView<HomeworkStudentsListView>> {
    public final ActivityModule component;
    /**
     * The factory reads this once per get and caches nothing, so whether callers share a presenter
     * across calls is decided by this provider; create and the constructor only store it.
     */
    public final Provider<co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsPresenter<app.homeworkstudents.HomeworkStudentsListView>> provider;

    public StudentHomeworkFactory(ActivityModule component, Provider<co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsPresenter<app.homeworkstudents.HomeworkStudentsListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static StudentHomeworkFactory create(ActivityModule component, Provider<co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsPresenter<app.homeworkstudents.HomeworkStudentsListView>> provider) {
        return new StudentHomeworkFactory(component, provider);
    }

    public static HomeworkStudentsMvpView<HomeworkStudentsListView> provide(ActivityModule instance, co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents.HomeworkStudentsPresenter<app.homeworkstudents.HomeworkStudentsListView> presenter) {
        // Static so a caller holding a presenter can use the module binding without a factory;
        // checkNotNull throws NullPointerException on a null return.
        return dagger.internal.Preconditions.checkNotNull(instance.bindHomeworkStudentsPresenter(presenter));
    }

    @Override
    public HomeworkStudentsMvpView<HomeworkStudentsListView> get() {
        return provide(component, provider.get());
    }
}
