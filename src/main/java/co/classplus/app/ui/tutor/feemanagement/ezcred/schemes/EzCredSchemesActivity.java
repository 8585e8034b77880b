/*
 * Lists EMI schemes. onCreate injects the activity's dependencies, sets up a vertical list with
 * its adapter, and gets an EzCredViewModel built from the injected data manager, disposables and
 * schedulers. The view model's schemes feed the adapter and its error messages go to showError.
 * Both are observed against the activity's lifecycle, and fetchEmiSchemes then starts the load.
 */
package co.classplus.app.ui.tutor.feemanagement.ezcred.schemes;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DelegatingApiService;
import co.classplus.app.ui.base.BaseActivity;
import co.rios.aeqhq.R;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;
import ezcred.ui.EzCredSchemeAdapter;
import ezcred.viewmodel.EzCredViewModel;
import ezcred.viewmodel.EzCredViewModelFactory;

/** The EMI schemes the organisation offers, listed as the server sends them. */
public class EzCredSchemesActivity extends BaseActivity {
    @Inject
    public CompositeDisposable compositeDisposable;
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected fields stay null until this call, and the factory below reads them.
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_ezcred_schemes);
        EzCredSchemeAdapter adapter = new EzCredSchemeAdapter();
        RecyclerView list = findViewById(R.id.rv_schemes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // After a rotation the provider returns the existing view model, so the factory is used
        // only when it is first created; fetchEmiSchemes still runs on every onCreate.
        EzCredViewModel viewModel = new ViewModelProvider(this,
                new EzCredViewModelFactory(dataManager, compositeDisposable, schedulerProvider)).get(EzCredViewModel.class);
        viewModel.getEmiSchemes().observe(this, schemes -> {
            // A null value leaves the list as it was.
            if (schemes != null) adapter.setSchemes(schemes);
        });
        viewModel.getErrorMessage().observe(this, this::showError);
        viewModel.fetchEmiSchemes();
    }
}
