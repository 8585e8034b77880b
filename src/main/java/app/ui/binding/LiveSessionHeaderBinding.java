/*
 * Resolves the children of a live-session header view tree into final fields through bind, which
 * works on a tree inflated elsewhere. Each required ID is looked up in a fixed order, and the
 * first absent one aborts binding with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class LiveSessionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveSessionPortraitClose;

  @NonNull
  public final TextView tvLiveSessionChatHeader;

  @NonNull
  public final TextView tvLiveSessionChatPolls;

  @NonNull
  public final TextView tvLiveSessionCourse;

  @NonNull
  public final View divider;

  /**
   * Stores the views as given, without checks. bind is the path that confirms each one was found
   * first.
   */
  public LiveSessionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveSessionPortraitClose, @NonNull TextView tvLiveSessionChatHeader,
      @NonNull TextView tvLiveSessionChatPolls, @NonNull TextView tvLiveSessionCourse,
      @NonNull View divider) {
    this.rootView = rootView;
    this.ivLiveSessionPortraitClose = ivLiveSessionPortraitClose;
    this.tvLiveSessionChatHeader = tvLiveSessionChatHeader;
    this.tvLiveSessionChatPolls = tvLiveSessionChatPolls;
    this.tvLiveSessionCourse = tvLiveSessionCourse;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSessionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id changes before every lookup, so a break leaves it holding the absent ID for the message
    // below.
    missingId: {
      id = R.id.ivLiveSessionPortraitClose;
      ImageView ivLiveSessionPortraitClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSessionPortraitClose == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionChatHeader;
      TextView tvLiveSessionChatHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionChatHeader == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionChatPolls;
      TextView tvLiveSessionChatPolls = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionChatPolls == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionCourse;
      TextView tvLiveSessionCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSessionCourse == null) {
        break missingId;
      }

      // The divider field is looked up by the ID view3, so an absent divider is reported under
      // that name.
      id = R.id.view3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new LiveSessionHeaderBinding((ConstraintLayout) rootView, ivLiveSessionPortraitClose,
          tvLiveSessionChatHeader, tvLiveSessionChatPolls, tvLiveSessionCourse, divider);
    }
    // getResourceName gives the readable package:type/entry form of the absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
