package co.classplus.app.ui.tutor.batchdetails.homework.detail;

import app.di.homework.HomeworkDetailCallbackView;
import app.di.homework.HomeworkDetailView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class HomeworkDetailActivity extends BaseActivity {
    @Inject
    public HomeworkDetailView<HomeworkDetailCallbackView> presenter;
}
