package co.classplus.app.ui.tutor.feemanagement.settings.caretaker;

import app.data.DelegatingApiService;
import app.di.caretaker.CaretakerSettingsPresenter;
import app.di.caretaker.CaretakerSettingsView;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;
import schedulers.SchedulerProvider;

/** The presenter that app.di2.ActivityModule binds to {@link CaretakerSettingsPresenter}. */
public class CaretakerSettingsPresenterImpl<V extends CaretakerSettingsView> extends BasePresenter<V> implements CaretakerSettingsPresenter<V> {

    @Inject
    public CaretakerSettingsPresenterImpl(DelegatingApiService dataManager, SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadCaretakers() {}

    @Override
    public void refreshCaretakers() {}
}
