/*
 * An activity that receives the data service and a homework-students presenter through field
 * injection; nothing here sets a layout or attaches the presenter to a view.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.homeworkstudents;

import app.data.DelegatingApiService;
import app.homeworkstudents.HomeworkStudentsListView;
import app.homeworkstudents.HomeworkStudentsMvpView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class HomeworkStudentsActivity extends BaseActivity {
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public HomeworkStudentsMvpView<HomeworkStudentsListView> presenter;
}
