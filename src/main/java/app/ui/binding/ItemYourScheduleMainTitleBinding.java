/*
 * Binds a title row rooted in a ConstraintLayout that holds a dot text and a title text. inflate
 * builds the tree from its layout and passes it to bind. bind finds both children in order and
 * throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemYourScheduleMainTitleBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout there, and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentDot;

  @NonNull
  public final TextView tvTitleCard;

  /**
   * Stores the three references as given. bind calls this only once both children were found.
   */
  public ItemYourScheduleMainTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentDot, @NonNull TextView tvTitleCard) {
    this.rootView = rootView;
    this.tvContentDot = tvContentDot;
    this.tvTitleCard = tvTitleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYourScheduleMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.item_your_schedule_main_title, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYourScheduleMainTitleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id breaks out and is reported below.
    int id;
    // A break here skips the return and leaves id on the child that was not found.
    missingId: {
      id = R.id.tv_content_dot;
      TextView tvContentDot = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDot == null) {
        break missingId;
      }

      id = R.id.tv_title_card;
      TextView tvTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard == null) {
        break missingId;
      }

      // The root is cast only after both lookups. A root of another type throws ClassCastException
      // at this point.
      return new ItemYourScheduleMainTitleBinding((ConstraintLayout) rootView, tvContentDot,
          tvTitleCard);
    }
    // For example, if tv_content_dot is absent, the first check breaks at once. The message names
    // tv_content_dot, and tv_title_card is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
