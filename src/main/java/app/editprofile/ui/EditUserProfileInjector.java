/*
 * Injects an InfoSectionPresenter into EditUserProfile's isPhotoMode2 field. injectMembers
 * resolves the stored provider on each call and passes the result to the static
 * injectDependencies.
 */
package app.editprofile.ui;

import co.classplus.app.ui.common.edituserprofile.EditUserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserProfileInjector implements MembersInjector<EditUserProfile> {
  @Override
  public void injectMembers(EditUserProfile instance) {
    injectDependencies(instance, isPhotoMode2.get());
  }

  public static void injectDependencies(EditUserProfile instance,
      InfoSectionPresenter<InfoFieldListener> isPhotoMode2) {
    // Replaces any value the field already holds.
    instance.isPhotoMode2 = isPhotoMode2;
  }

  private final Provider<InfoSectionPresenter<InfoFieldListener>> isPhotoMode2;

  public EditUserProfileInjector(
      Provider<InfoSectionPresenter<InfoFieldListener>> isPhotoMode2) {
    this.isPhotoMode2 = isPhotoMode2;
  }
}
