/*
 * A fragment form for a new batch, driven by the injected BatchInfoView. onCreateView injects,
 * attaches this fragment as the presenter's view, and returns the inflated layout; onDestroyView
 * detaches it. bindViews wires the create button to send the trimmed name and code. The presenter
 * answers through onBatchCreated and the loader callbacks.
 */
package co.classplus.app.ui.tutor.createbatch.batchinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import app.inject.batchinfo.BatchInfoPresenterView;
import app.inject.batchinfo.BatchInfoView;
import app.mvp.PermissionFragment;
import co.rios.aeqhq.R;
import javax.inject.Inject;

/** A new batch's name and code; creating it closes the create-batch screen with RESULT_OK. */
public class BatchInfoFragment extends PermissionFragment implements BatchInfoPresenterView {
    @Inject
    public BatchInfoView<BatchInfoPresenterView> view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_batch_info, container, false);
        // Injection must come before attachView, because it sets the view field.
        buildActivityComponent().inject(this);
        view.attachView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        view.onDetach();
        super.onDestroyView();
    }

    @Override
    public void bindViews(View root) {
        EditText name = root.findViewById(R.id.et_batch_name);
        EditText code = root.findViewById(R.id.et_batch_code);
        // Both fields are read and trimmed at click time, and empty values are passed on
        // unchecked.
        root.findViewById(R.id.btn_create_batch).setOnClickListener(v ->
                view.createBatch(name.getText().toString().trim(), code.getText().toString().trim()));
    }

    @Override
    public void onBatchCreated() {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    @Override
    public void showLoader() {
        // Maps the presenter's loader calls onto PermissionFragment's loading helpers.
        showLoading();
    }

    @Override
    public void hideLoader() {
        hideLoading();
    }

    @Override
    public void showEmptyState6() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void setControlsState(boolean first, boolean second) {
    }
}
