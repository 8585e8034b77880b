/*
 * Holds typed references to a drawer item row, made of an option icon, a badge container, a count
 * text and an option label, under a linear-layout root. inflate builds the row detached,
 * optionally adds it to the parent and passes the root to bind. bind resolves the four children in
 * order and calls the constructor only when all are present. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivOption;

  /**
   * Looked up under the id rl_badge, not under a name matching the field.
   */
  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOption;

  /**
   * Stores references only and performs no checks; bind supplies views it has already verified.
   */
  public DrawerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOption,
      @NonNull RelativeLayout badgeLayout, @NonNull TextView tvCount, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.badgeLayout = badgeLayout;
    this.tvCount = tvCount;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    // parent must be non-null in this case, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    // If rl_badge is missing, the block ends after the second lookup, with id still holding that
    // resource, and the later lookups never run.
    missingId: {
      id = R.id.iv_option;
      ImageView ivOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.rl_badge;
      RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new DrawerItemBinding((LinearLayout) rootView, ivOption, badgeLayout, tvCount,
          tvOption);
    }
    // Reached only through a break; id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
