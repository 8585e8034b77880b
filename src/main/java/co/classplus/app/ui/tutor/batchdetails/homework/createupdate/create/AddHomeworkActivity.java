package co.classplus.app.ui.tutor.batchdetails.homework.createupdate.create;

import app.data.DelegatingApiService;
import app.injector.addhomework.AddHomeworkView;
import app.injector.addhomework.AppSharingView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class AddHomeworkActivity extends BaseActivity {
    @Inject
    public DelegatingApiService apiService;
    @Inject
    public AddHomeworkView<AppSharingView> presenter;
}
