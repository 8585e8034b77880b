package app.di2;

import co.classplus.app.ui.tutor.home.timetable.list.TimetableListPresenter;
import dagger.internal.Preconditions;
import timetablelist.TimetableListContract;
import timetablelist.TimetableListView;

import javax.inject.Provider;

/**
 * Supplies the TimetableListContract binding by passing the timetable list presenter through the
 * module. Nothing is cached by this factory.
 */
public final class TimetableListPresenterFactory implements Provider<TimetableListContract<TimetableListView>> {
   public final ActivityModule component;
   public final Provider<TimetableListPresenter<TimetableListView>> provider;

   public TimetableListPresenterFactory(ActivityModule component, Provider<TimetableListPresenter<TimetableListView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static TimetableListPresenterFactory create(ActivityModule module, Provider<TimetableListPresenter<TimetableListView>> provider) {
      return new TimetableListPresenterFactory(module, provider);
   }

   public static TimetableListContract<TimetableListView> provideTimetableListPresenter(ActivityModule module, TimetableListPresenter<TimetableListView> presenter) {
      // Rejects a null module result so the contract is never injected as null.
      return Preconditions.checkNotNull(module.bindTimetableListPresenter(presenter));
   }

   @Override
   public TimetableListContract<TimetableListView> get() {
      // The provider is consulted each time this binding is resolved.
      return provideTimetableListPresenter(this.component, this.provider.get());
   }
}
