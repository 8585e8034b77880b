/*
 * Provides a TimetableView over AttendanceView by obtaining a BatchSchedulePresenter from the
 * upstream provider and passing it to the ActivityModule's bindAttendancePresenter method.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.timetable.AttendanceView;
import app.timetable.TimetableView;

import javax.inject.Provider;

public final class TaskListFactory implements Provider<TimetableView<AttendanceView>> {
   public final ActivityModule component;
   /**
    * Consulted once per get() call and never at construction.
    */
   public final Provider<app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView>> provider;

   public TaskListFactory(ActivityModule component, Provider<app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView>> provider) {
      this.component = component;
      this.provider = provider;
   }

   public static TaskListFactory create(ActivityModule module, Provider<app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView>> provider) {
      return new TaskListFactory(module, provider);
   }

   public static TimetableView<AttendanceView> provideTaskList(ActivityModule module, app.timetable.BatchSchedulePresenter<app.timetable.AttendanceView> presenter) {
      // Throws NullPointerException when the module returns null.
      return Preconditions.checkNotNull(module.bindAttendancePresenter(presenter));
   }

   @Override
   public TimetableView<AttendanceView> get() {
      // Nothing is cached; the provider and the module run on every call.
      return provideTaskList(this.component, this.provider.get());
   }
}
