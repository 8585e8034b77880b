package co.classplus.app.ui.tutor.feemanagement.zentelix.schemes;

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
import zentelix.ui.ZenteLixSchemeAdapter;
import zentelix.viewmodel.ZenteLixViewModel;
import zentelix.viewmodel.ZenteLixViewModelFactory;

/** The EMI schemes the organisation offers, listed as the server sends them. */
public class ZenteLixSchemesActivity extends BaseActivity {
    @Inject
    public CompositeDisposable compositeDisposable;
    @Inject
    public DelegatingApiService dataManager;
    @Inject
    public SchedulerProvider schedulerProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent.inject(this);
        setContentView(R.layout.activity_zentelix_schemes);
        ZenteLixSchemeAdapter adapter = new ZenteLixSchemeAdapter();
        RecyclerView list = findViewById(R.id.rv_schemes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ZenteLixViewModel viewModel = new ViewModelProvider(this,
                new ZenteLixViewModelFactory(dataManager, compositeDisposable, schedulerProvider)).get(ZenteLixViewModel.class);
        viewModel.getEmiSchemes().observe(this, schemes -> {
            if (schemes != null) adapter.setSchemes(schemes);
        });
        viewModel.getErrorMessage().observe(this, this::showError);
        viewModel.fetchEmiSchemes();
    }
}
