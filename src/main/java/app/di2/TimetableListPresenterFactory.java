/*
 * Supplies the TimeTablePresenter interface type by obtaining a TimeTablePresenterImpl from the
 * upstream provider and handing it to the ActivityModule's bindTimetableListPresenter method. Both
 * dependencies are fixed at construction and read only by get().
 */
package app.di2;

import co.classplus.app.ui.tutor.home.timetable.list.TimeTablePresenterImpl;
import dagger.internal.Preconditions;
import app.di.timetable.TimeTableView;

import javax.inject.Provider;

public final class TimetableListPresenterFactory implements Provider<app.di.timetable.TimeTablePresenter<app.di.timetable.TimeTableView>> {
   public final ActivityModule component;
   public final Provider<TimeTablePresenterImpl<TimeTableView>> provider;

   public TimetableListPresenterFactory(ActivityModule component, Provider<TimeTablePresenterImpl<TimeTableView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static TimetableListPresenterFactory create(ActivityModule module, Provider<TimeTablePresenterImpl<TimeTableView>> provider) {
      return new TimetableListPresenterFactory(module, provider);
   }

   public static app.di.timetable.TimeTablePresenter<app.di.timetable.TimeTableView> provideTimetableListPresenter(ActivityModule module, TimeTablePresenterImpl<TimeTableView> presenter) {
      // A null result from the module is rejected with NullPointerException.
      return Preconditions.checkNotNull(module.bindTimetableListPresenter(presenter));
   }

   @Override
   public app.di.timetable.TimeTablePresenter<app.di.timetable.TimeTableView> get() {
      // Each call runs the provider and the module again; this class keeps no instance.
      return provideTimetableListPresenter(this.component, this.provider.get());
   }
}
