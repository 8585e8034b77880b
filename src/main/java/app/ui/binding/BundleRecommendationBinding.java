package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.bundlerecommendation.Key;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Data-binding class for a bundle recommendation card; only the views kept as fields are reachable
 * afterwards.
 */
public abstract class BundleRecommendationBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final RoundedImageView bundleAvatarImage;

  public final TextView chapterCountText;

  public final ImageView chevronIcon;

  public final LinearLayout containerLayout;

  public final TextView descriptionText;

  public final TextView durationText;

  public final TextView footerText;

  public final TextView labelText;

  public final ImageView paidBadge;

  public final TextView priceText;

  public final TextView studentCountText;

  public final TextView titleText;

  public Key mKey;

  /**
   * Several layouts and r1 are taken as arguments but not stored, so callers cannot reach them
   * through this binding.
   */
  public BundleRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, TextView labelText, ImageView chevronIcon,
      RoundedImageView bundleAvatarImage, ImageView badgeImage, ImageView paidBadge,
      LinearLayout bodyLayout, LinearLayout containerLayout, LinearLayout headerLayout,
      LinearLayout metafieldsLayout, LinearLayout priceWrapLayout, LinearLayout infoLayout,
      RelativeLayout r1, TextView titleText, TextView descriptionText, TextView chapterCountText,
      TextView studentCountText, TextView priceText, TextView durationText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.chevronIcon = chevronIcon;
    this.bundleAvatarImage = bundleAvatarImage;
    this.badgeImage = badgeImage;
    this.paidBadge = paidBadge;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.chapterCountText = chapterCountText;
    this.studentCountText = studentCountText;
    this.priceText = priceText;
    this.durationText = durationText;
    this.footerText = footerText;
  }

  /**
   * Implemented by the concrete subclass, which stores the key in mKey and updates bound views.
   */
  public abstract void setKey(Key key);
}
