/*
 * Member injector for the caretaker settings activity; the presenter field is assigned through the
 * static injectPresenter, and the injector holds no provider.
 */
package app.di.caretaker;

import co.classplus.app.ui.tutor.feemanagement.settings.caretaker.CaretakerSettingsActivity;

import dagger.MembersInjector;

public final class CaretakerSettingsInjector implements MembersInjector<CaretakerSettingsActivity> {
  @Override
  public void injectMembers(CaretakerSettingsActivity instance) {
    // Members are set through the static inject methods.
  }


    public static void injectPresenter(CaretakerSettingsActivity instance,
            CaretakerSettingsPresenter<CaretakerSettingsView> presenter) {
        // Replaces any presenter already on the activity.
        instance.presenter = presenter;
    }
}
