/*
 * Assigns six dependencies to an application object, with one static method per field:
 * preferences, analytics, data service, an OfflineDownloadSocketManager, a scheduler provider and
 * a SocketManager. Each method writes its argument straight into the field with no null check, so
 * calling one twice keeps only the last value. The methods touch separate fields and do not depend
 * on each other, so their call order does not matter here.
 */
package app.injection;

import app.facebook.AnalyticsTracker;
import app.chat.listeners.SocketManager;
import app.config.EnvironmentManager;
import app.data.DelegatingApiService;
import app.offline.events.OfflineDownloadSocketManager;
import schedulers.SchedulerProvider;

import co.classplus.app.ClassplusApplication;

import dagger.MembersInjector;

public final class ClassplusApplicationInjector implements MembersInjector<ClassplusApplication> {
  @Override
  public void injectMembers(ClassplusApplication instance) {
    // The fields are set through the static inject methods.
  }

  public static void injectPreferencesManager(ClassplusApplication instance,
      EnvironmentManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAnalyticsTracker(ClassplusApplication instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectDataManager(ClassplusApplication instance,
      DelegatingApiService dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectCrashReporter(ClassplusApplication instance,
      OfflineDownloadSocketManager crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectSchedulerProvider(ClassplusApplication instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectFirebaseHelper(ClassplusApplication instance,
      SocketManager firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }
}
