/*
 * Holds typed references to the live-class card's views so callers need no findViewById. inflate
 * builds the card from R.layout.layout_live_stream and passes the new root to bind. bind looks up
 * every required child by id and calls the private constructor only when all of them exist; if one
 * is missing it throws instead of returning a partial binding. The root LinearLayout is exposed
 * both as rootView and as llGoLive, so both fields always refer to the same view.
 */
package app.ui.binding;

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

/**
 * View binding for layout_live_stream, the live-class card of a batch's overview (its image, text,
 * call to action, emblems, options and credits warning); the card itself is the root.
 */
public final class LiveStreamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoLive;

  @NonNull
  public final ImageView ivGoLive;

  @NonNull
  public final TextView tvLiveText;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llEmblemRow;

  @NonNull
  public final TextView tvEmblem;

  @NonNull
  public final ImageView ivEmblem;

  @NonNull
  public final LinearLayout llEmblem2;

  @NonNull
  public final TextView tvEmblem2;

  @NonNull
  public final LinearLayout llCreditsWarning;

  private LiveStreamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoLive,
      @NonNull TextView tvLiveText, @NonNull TextView tvSubText, @NonNull TextView tvCta,
      @NonNull ImageView ivOptions, @NonNull LinearLayout llEmblemRow, @NonNull TextView tvEmblem,
      @NonNull ImageView ivEmblem, @NonNull LinearLayout llEmblem2, @NonNull TextView tvEmblem2,
      @NonNull LinearLayout llCreditsWarning) {
    this.rootView = rootView;
    // The layout has no separate child for llGoLive; the root itself fills that role, so a change
    // made through either field shows on the same view.
    this.llGoLive = rootView;
    this.ivGoLive = ivGoLive;
    this.tvLiveText = tvLiveText;
    this.tvSubText = tvSubText;
    this.tvCta = tvCta;
    this.ivOptions = ivOptions;
    this.llEmblemRow = llEmblemRow;
    this.tvEmblem = tvEmblem;
    this.ivEmblem = ivEmblem;
    this.llEmblem2 = llEmblem2;
    this.tvEmblem2 = tvEmblem2;
    this.llCreditsWarning = llCreditsWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, while
    // the explicit addView below decides attachment; when attachToParent is true, parent must
    // therefore be non-null.
    View root = inflater.inflate(R.layout.layout_live_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming exactly the
    // child that was not found. The checks run in a fixed order, so with both tv_cta and tv_emblem
    // absent, tv_cta is the one reported.
    missingId: {
      id = R.id.iv_go_live;
      ImageView ivGoLive = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLive == null) {
        break missingId;
      }
      id = R.id.tv_live_text;
      TextView tvLiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveText == null) {
        break missingId;
      }
      id = R.id.tv_sub_text;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }
      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }
      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }
      id = R.id.ll_emblem_row;
      LinearLayout llEmblemRow = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemRow == null) {
        break missingId;
      }
      id = R.id.tv_emblem;
      TextView tvEmblem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblem == null) {
        break missingId;
      }
      id = R.id.iv_emblem;
      ImageView ivEmblem = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem == null) {
        break missingId;
      }
      id = R.id.ll_emblem2;
      LinearLayout llEmblem2 = ViewBindings.findChildViewById(rootView, id);
      if (llEmblem2 == null) {
        break missingId;
      }
      id = R.id.tv_emblem2;
      TextView tvEmblem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblem2 == null) {
        break missingId;
      }
      id = R.id.ll_credits_warning;
      LinearLayout llCreditsWarning = ViewBindings.findChildViewById(rootView, id);
      if (llCreditsWarning == null) {
        break missingId;
      }
      // The bound view must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveStreamBinding((LinearLayout) rootView, ivGoLive, tvLiveText, tvSubText, tvCta,
          ivOptions, llEmblemRow, tvEmblem, ivEmblem, llEmblem2, tvEmblem2, llCreditsWarning);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/tv_cta,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
