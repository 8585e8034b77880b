/*
 * Takes a batch code from a text field and hands it to the injected presenter, which reports back
 * through showErrorMessage. A null message counts as success and closes the screen with RESULT_OK;
 * any other message is shown under the field. The presenter is attached in onCreate and detached
 * in onDestroy.
 */
package co.classplus.app.ui.common.videostore.batchdetail.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.batchcode.BatchCodeMvpPresenter;
import app.batchcode.BatchCodeMvpView;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/** An online batch's settings: the batch code is entered and submitted; a refusal shows under it. */
public class OnlineBatchSettingsActivity extends BaseActivity implements BatchCodeMvpView {
    @Inject
    public BatchCodeMvpPresenter<BatchCodeMvpView> presenter;

    private EditText codeView;
    private TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_online_batch_settings);
        codeView = findViewById(R.id.et_batch_code);
        errorView = findViewById(R.id.tv_batch_code_error);
        // Attached only after the views are bound, so a callback can always reach errorView.
        presenter.attachView(this);
        findViewById(R.id.btn_submit_batch_code).setOnClickListener(v -> {
            String code = codeView.getText().toString().trim();
            // Blank or whitespace-only input is caught here and never reaches the presenter.
            if (code.isEmpty()) {
                showErrorMessage(getString(R.string.enter_batch_code));
            } else {
                presenter.submitBatchCode(code);
            }
        });
    }

    /** Null means the code went through. */
    @Override
    public void showErrorMessage(String msg) {
        if (msg == null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        errorView.setText(msg);
        // Once shown, the error stays visible through later attempts until a new message replaces
        // it.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Detaching pairs with attachView in onCreate and happens before the base class tears the
        // screen down.
        presenter.onDetach();
        super.onDestroy();
    }
}
