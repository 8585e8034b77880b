/*
 * Holds typed references to a card layout with a main image and a video logo image. bind looks up
 * five children, clMyVideos, imageView3, ivMyVideoLogo, tvMainHeading and tvSubHeading, all of
 * which must be present. The constructor receives them all but keeps only the root card and the
 * two images. It has no inflate method, so the card must already be inflated before bind is
 * called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Comes from the id imageView3, and ivVideoLogo from ivMyVideoLogo; the field names do not match
   * the ids.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideoLogo;

  public IncludedLayoutBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clMyVideos,
      @NonNull CardView materialCardView, @NonNull ImageView ivImage,
      @NonNull ImageView ivVideoLogo, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVideoLogo = ivVideoLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.clMyVideos;
      // The constraint layout and both headings are required even though the binding does not keep
      // them. If any of them is absent, bind throws.
      ConstraintLayout clMyVideos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyVideos == null) {
        break missingId;
      }

      // The root itself, with no lookup, so id keeps R.id.clMyVideos and this step cannot fail.
      CardView materialCardView = (CardView) rootView;

      id = R.id.imageView3;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMyVideoLogo;
      ImageView ivVideoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLogo == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new IncludedLayoutBinding((CardView) rootView, clMyVideos, materialCardView, ivImage,
          ivVideoLogo, tvMainHeading, tvSubHeading);
    }
    // Reached only through a break; id holds the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
