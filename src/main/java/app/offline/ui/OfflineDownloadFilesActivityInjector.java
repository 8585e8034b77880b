/*
 * Injects an OfflineDownloadPresenterContract into OfflineDownloadFilesActivity's isPhotoMode2
 * field. injectMembers resolves the stored provider on each call and forwards the result to the
 * static injectDependencies.
 */
package app.offline.ui;

import co.classplus.app.ui.common.offline.download.OfflineDownloadFilesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDownloadFilesActivityInjector implements MembersInjector<OfflineDownloadFilesActivity> {
  @Override
  public void injectMembers(OfflineDownloadFilesActivity instance) {
    injectDependencies(instance, isPhotoMode2.get());
  }

  public static void injectDependencies(OfflineDownloadFilesActivity instance,
      OfflineDownloadPresenterContract<OfflineDownloadView> isPhotoMode2) {
    // Replaces any presenter the activity already holds.
    instance.isPhotoMode2 = isPhotoMode2;
  }

  private final Provider<OfflineDownloadPresenterContract<OfflineDownloadView>> isPhotoMode2;

  public OfflineDownloadFilesActivityInjector(
      Provider<OfflineDownloadPresenterContract<OfflineDownloadView>> isPhotoMode2) {
    this.isPhotoMode2 = isPhotoMode2;
  }
}
