package co.classplus.app.ui.tutor.feemanagement.feerecord;

import app.inject.feerecord.FeeRecordBaseView;
import app.inject.feerecord.FeeRecordView;
import co.classplus.app.ui.base.BaseActivity;
import javax.inject.Inject;

/** Screen that the DI graph injects (AppComponent.inject). */
public class FeeRecordActivity extends BaseActivity {
    @Inject
    public FeeRecordView<FeeRecordBaseView> feeRecordView;
}
