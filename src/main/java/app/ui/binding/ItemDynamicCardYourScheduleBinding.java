/*
 * Binds a schedule card layout whose root is a CardView. It holds a background image and three
 * emblem images, plus title, subtitle, date, assignee and call-to-action texts. Grouping layouts
 * for the date, labels and overview are looked up as well. inflate creates the tree from its
 * layout and hands it to bind. bind resolves twelve required children in order and throws on the
 * first missing one. When built by bind, rootView and cardRoot refer to the same CardView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemDynamicCardYourScheduleBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to CardView for this field.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Set by bind to the same object as rootView, the root view itself.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView emblem1;

  @NonNull
  public final ImageView emblem2;

  @NonNull
  public final ImageView emblem3;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final TextView tvAssignee;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns references without checks. bind calls it only after all twelve lookups returned
   * non-null views.
   */
  public ItemDynamicCardYourScheduleBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ImageView emblem1, @NonNull ImageView emblem2, @NonNull ImageView emblem3,
      @NonNull ImageView ivBackImage, @NonNull LinearLayout llDateLayout,
      @NonNull LinearLayout llLabels, @NonNull ConstraintLayout llUpcomingOverview,
      @NonNull TextView tvAssignee, @NonNull TextView tvCta, @NonNull TextView tvDate,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.emblem1 = emblem1;
    this.emblem2 = emblem2;
    this.emblem3 = emblem3;
    this.ivBackImage = ivBackImage;
    this.tvAssignee = tvAssignee;
    this.tvCta = tvCta;
    this.tvDate = tvDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCardYourScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout params without attaching. Attaching is done below by addView, and
    // only on request.
    View root = inflater.inflate(R.layout.item_dynamic_card_your_schedule, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCardYourScheduleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id breaks out and is reported below.
    int id;
    // A failed check jumps past the return with id holding the missing id, which the code after
    // this block reports.
    missingId: {
      // No lookup is needed for the card itself. The cast throws ClassCastException if the root is
      // not a CardView.
      CardView cardRoot = (CardView) rootView;

      id = R.id.emblem1;
      ImageView emblem1 = ViewBindings.findChildViewById(rootView, id);
      if (emblem1 == null) {
        break missingId;
      }

      id = R.id.emblem2;
      ImageView emblem2 = ViewBindings.findChildViewById(rootView, id);
      if (emblem2 == null) {
        break missingId;
      }

      id = R.id.emblem3;
      ImageView emblem3 = ViewBindings.findChildViewById(rootView, id);
      if (emblem3 == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.ll_date_layout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_overview;
      // The view found here is what the constructor receives as llUpcomingOverview. It must be a
      // ConstraintLayout, or the assignment throws ClassCastException.
      ConstraintLayout llUpcomingTemp = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingTemp == null) {
        break missingId;
      }

      id = R.id.tv_assignee;
      TextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignee == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed first, so rootView and cardRoot both hold the same card.
      return new ItemDynamicCardYourScheduleBinding((CardView) rootView, cardRoot, emblem1, emblem2,
          emblem3, ivBackImage, llDateLayout, llLabels, llUpcomingTemp, tvAssignee, tvCta, tvDate,
          tvSubtitle, tvTitle);
    }
    // For example, if tv_cta is missing, every lookup through tv_assignee succeeds. id is left at
    // R.id.tv_cta, and tv_date, tv_subtitle and tv_title are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
