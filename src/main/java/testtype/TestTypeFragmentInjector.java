/*
 * Puts the given presenter into the fragment's isEditMode field, overwriting its previous value.
 */
package testtype;

import co.classplus.app.ui.tutor.createtest.testtype.TestTypeFragment;

public final class TestTypeFragmentInjector {
  public static void injectPresenter(TestTypeFragment instance,
      TestTypeMvpPresenter<TestTypeView> presenter) {
    instance.isEditMode = presenter;
  }
}
