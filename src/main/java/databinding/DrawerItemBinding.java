/*
 * View binding for the drawer_item layout. inflate or bind looks up the four child views by id
 * once and keeps them in final fields, so callers reach them without findViewById. bind throws
 * when any of them is absent, naming the first missing id. getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/** View binding for drawer_item: a drawer option's icon, name and "new" badge. */
public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View ivNewBadge;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvNew;

  private DrawerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View ivNewBadge, @NonNull TextView tvDisplayName, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNewBadge = ivNewBadge;
    this.tvDisplayName = tvDisplayName;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the layout params come from parent while the view is
    // added explicitly below. Passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first lookup that returns null. It leaves id holding that
    // view's id for the error message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.iv_new_badge;
      View ivNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivNewBadge == null) {
        break missingId;
      }
      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }
      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }
      // The cast relies on drawer_item's root being a LinearLayout. Any other root would throw
      // ClassCastException here.
      return new DrawerItemBinding((LinearLayout) rootView, ivIcon, ivNewBadge, tvDisplayName, tvNew);
    }
    // getResourceName gives the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
