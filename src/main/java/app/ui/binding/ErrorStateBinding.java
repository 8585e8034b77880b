/*
 * Wraps an error-state view that already exists, built from a LinearLayout root holding two text
 * buttons, an image, a description and a title. There is no inflate here, so the view comes from
 * elsewhere: WebViewBinding passes in the child it finds under ll_retry_layout_new. The first
 * child not found ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonOffline;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ImageView ivErrorState;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * When built by bind, llRetryLayoutNew is the same object as rootView, because bind passes the
   * root for both.
   */
  public ErrorStateBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonOffline,
      @NonNull TextView buttonRetry, @NonNull ImageView ivErrorState,
      @NonNull LinearLayout llRetryLayoutNew, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOffline = buttonOffline;
    this.buttonRetry = buttonRetry;
    this.ivErrorState = ivErrorState;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_offline;
      TextView buttonOffline = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffline == null) {
        break missingId;
      }

      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.iv_error_state;
      ImageView ivErrorState = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorState == null) {
        break missingId;
      }

      // This view is the root itself. findChildViewById only searches beneath the root, so the
      // root is taken by a cast instead of a lookup and can never be reported missing.
      LinearLayout llRetryLayoutNew = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ErrorStateBinding((LinearLayout) rootView, buttonOffline, buttonRetry,
          ivErrorState, llRetryLayoutNew, tvDescription, tvTitle);
    }
    // id still holds the last lookup tried. For example, when only the title is absent it holds
    // R.id.tv_title, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
