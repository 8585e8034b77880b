/*
 * Wraps a layout whose root is itself a ProgressBar: bind casts the given view and hands it to the
 * constructor, getRoot returns it, and no child lookups happen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ProgressBarBinding implements ViewBinding {

  @NonNull
  public final ProgressBar rootView;

  public ProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView; a view that is not a ProgressBar
    // fails on the next cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    ProgressBar progressBar = (ProgressBar) rootView;
    return new ProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
