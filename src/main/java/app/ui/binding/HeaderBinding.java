/*
 * Holds typed references to a header row: an add-folder button, a dummy view and a title text
 * under a linear-layout root. It has no inflate method, so callers must pass an already-inflated
 * view to bind. bind looks up the three children and throws a NullPointerException naming the
 * first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddFolder;

  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Stores only rootView, btnAddFolder, dummyView and tvTitleText; rootView2 is accepted but not
   * kept.
   */
  public HeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFolder,
      @NonNull View dummyView, @NonNull LinearLayout rootView2, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.btnAddFolder = btnAddFolder;
    this.dummyView = dummyView;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_add_folder;
      Button btnAddFolder = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddFolder == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // Not a lookup: this is the root itself, so id still holds R.id.dummy_view, and this step
      // never breaks out.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_title_text;
      TextView tvTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new HeaderBinding((LinearLayout) rootView, btnAddFolder, dummyView, rootView2,
          tvTitleText);
    }
    // Reached only through a break; id names the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
