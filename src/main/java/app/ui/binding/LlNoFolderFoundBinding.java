/*
 * Wraps an already inflated layout and gives typed access to its root and message text. bind is
 * the only way to create an instance: it rejects a null root, finds the message child and passes
 * both to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/** View binding for the included "no folder found" layout: its root and its message text. */
public final class LlNoFolderFoundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llNoFolder;

  @NonNull
  public final TextView tvNoFolderMessage;

  private LlNoFolderFoundBinding(@NonNull View rootView, @NonNull TextView tvNoFolderMessage) {
    this.rootView = rootView;
    // The root is cast to LinearLayout once here, so binding a root of any other type throws
    // ClassCastException.
    this.llNoFolder = (LinearLayout) rootView;
    this.tvNoFolderMessage = tvNoFolderMessage;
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
    TextView tvNoFolderMessage = ViewBindings.findChildViewById(rootView, R.id.tv_no_folder_message);
    if (tvNoFolderMessage == null) {
      // The message names the missing child by its resource name rather than its numeric id.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_no_folder_message)));
    }
    return new LlNoFolderFoundBinding(rootView, tvNoFolderMessage);
  }
}
