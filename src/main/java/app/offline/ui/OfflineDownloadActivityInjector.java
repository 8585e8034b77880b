/*
 * Injects an OfflineDownloadPresenterContract into OfflineDownloadActivity's isPhotoMode2 field.
 * injectMembers resolves the held provider and passes the result to the static injectDependencies,
 * which also accepts a presenter obtained elsewhere.
 */
package app.offline.ui;

import co.classplus.app.ui.common.offline.download.OfflineDownloadActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadActivityInjector implements MembersInjector<OfflineDownloadActivity> {
  @Override
  public void injectMembers(OfflineDownloadActivity instance) {
    injectDependencies(instance, isPhotoMode2.get());
  }

  public static void injectDependencies(OfflineDownloadActivity instance,
      OfflineDownloadPresenterContract<OfflineDownloadView> isPhotoMode2) {
    // Overwrites whatever value the field held before.
    instance.isPhotoMode2 = isPhotoMode2;
  }

  private final Provider<OfflineDownloadPresenterContract<OfflineDownloadView>> isPhotoMode2;

  public OfflineDownloadActivityInjector(
      Provider<OfflineDownloadPresenterContract<OfflineDownloadView>> isPhotoMode2) {
    this.isPhotoMode2 = isPhotoMode2;
  }
}
