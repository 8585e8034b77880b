/*
 * Binds a dialog layout whose LinearLayout root holds one required RecyclerView. inflate creates
 * the layout, optionally adds it to a parent, and passes it to bind, which throws if the list is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectChildDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  public SelectChildDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectChildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_select_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectChildDialogBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup and its error message use the id directly instead of
    // a labeled block.
    RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.rv_list);
    if (list == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.rv_list)));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SelectChildDialogBinding((LinearLayout) rootView, list);
  }
}
