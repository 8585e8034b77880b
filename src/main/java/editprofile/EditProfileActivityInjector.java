/*
 * Writes the given presenter into the activity's photoAttachments field, overwriting any earlier
 * value.
 */
package editprofile;

import co.classplus.app.ui.common.profile.EditProfileActivity;

public final class EditProfileActivityInjector {
  public static void injectPresenter(EditProfileActivity instance,
      EditProfileMvpPresenter<EditProfileView> presenter) {
    instance.photoAttachments = presenter;
  }
}
