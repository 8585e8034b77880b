package app.di.caretaker;

import co.classplus.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;

import dagger.MembersInjector;

public final class CaretakerSettingsInjector implements MembersInjector<CaretakerSettingsActivity> {

    public static void injectPresenter(CaretakerSettingsActivity instance,
            CaretakerSettingsPresenter<CaretakerSettingsView> presenter) {
        instance.presenter = presenter;
    }
}
