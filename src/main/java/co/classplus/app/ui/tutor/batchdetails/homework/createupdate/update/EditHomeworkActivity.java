/*
 * Activity that only declares two fields for injection, the data service and the edit-homework
 * presenter, and holds no behaviour of its own.
 */
package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.update;

import app.data.DelegatingApiService;
import app.inject.editHomework.AssignmentDetailView;
import app.inject.editHomework.EditHomeworkView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class EditHomeworkActivity extends BaseActivity {
    @Inject
    public DelegatingApiService helper;
    @Inject
    public EditHomeworkView<AssignmentDetailView> presenter;
}
