/*
 * Activity whose only members are two injection targets: the delegating data service and the
 * homework attachment presenter typed for the homework detail view.
 */
package co.classplus.app.ui.student.batchdetails.homework;

import app.data.DelegatingApiService;
import app.inject.homework.HomeworkAttachmentView;
import app.inject.homework.HomeworkDetailView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class StudentHomeworkDetailActivity extends BaseActivity {
    @Inject
    public DelegatingApiService detailHelper;
    @Inject
    public HomeworkAttachmentView<HomeworkDetailView> presenter;
}
