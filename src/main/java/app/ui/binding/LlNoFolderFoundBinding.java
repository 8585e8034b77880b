package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for an included layout whose callers use only its root. */
public final class LlNoFolderFoundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LlNoFolderFoundBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LlNoFolderFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LlNoFolderFoundBinding(rootView);
  }
}
