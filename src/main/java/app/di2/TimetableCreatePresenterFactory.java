/*
 * Resolves a CreateEventView by fetching a TimetableCreatePresenter from the upstream provider and
 * passing it to the ActivityModule's bindTimetableCreatePresenter method. The constructor and
 * create only store the module and the provider, so nothing is resolved before get().
 */
package app.di2;

import co.classplus.app.ui.tutor.home.timetable.create.TimetableCreatePresenter;
import dagger.internal.Preconditions;
import app.di.createevent.CreateEventBaseView;
import app.di.createevent.CreateEventView;

import javax.inject.Provider;

public final class TimetableCreatePresenterFactory implements Provider<CreateEventView<CreateEventBaseView>> {
   public final ActivityModule component;
   public final Provider<TimetableCreatePresenter<CreateEventBaseView>> provider;

   public TimetableCreatePresenterFactory(ActivityModule component, Provider<TimetableCreatePresenter<CreateEventBaseView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static TimetableCreatePresenterFactory create(ActivityModule module, Provider<TimetableCreatePresenter<CreateEventBaseView>> provider) {
      return new TimetableCreatePresenterFactory(module, provider);
   }

   public static CreateEventView<CreateEventBaseView> provideTimetableCreatePresenter(ActivityModule module, TimetableCreatePresenter<CreateEventBaseView> presenter) {
      // Static, so the binding can run without an instance; a null module result throws
      // NullPointerException.
      return Preconditions.checkNotNull(module.bindTimetableCreatePresenter(presenter));
   }

   @Override
   public CreateEventView<CreateEventBaseView> get() {
      // No memoization: the provider and the module are called again each time.
      return provideTimetableCreatePresenter(this.component, this.provider.get());
   }
}
