package co.classplus.app.ui.tutor.enquiry.edit;

import app.jalmeren.JalmeRenMvpView;
import app.jalmeren.JalmeRenView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class JalmeRenActivity extends BaseActivity {
    @Inject
    public JalmeRenMvpView<JalmeRenView> presenter;
}
