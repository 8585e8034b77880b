/*
 * Declares the data-binding base for a recommendation card: typed references to its image and text
 * views plus a Key model field. A concrete subclass supplies setKey, which pushes the model into
 * those views. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps the views this class exposes. It does no inflation or lookup itself,
 * so every view argument must already be resolved by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.bundlerecommendation.Key;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class BundleRecommendationBinding extends ViewDataBinding {
  /**
   * A RoundedImageView from the shapeimageview library, kept apart from the plain ImageView
   * fields.
   */
  public final RoundedImageView avatarImage;

  public final ImageView badgeImage;

  public final LinearLayout containerLayout;

  public final TextView countText;

  public final TextView durationText;

  public final TextView footerText;

  public final ImageView iconImage;

  public final TextView labelText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Unlike the final view fields, this field is public and mutable. The constructor does not
   * assign it, so it starts as null.
   */
  public Key key;

  public BundleRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, TextView valueText, ImageView thumbnailImage,
      RoundedImageView avatarImage, ImageView iconImage, ImageView badgeImage,
      LinearLayout bodyLayout, LinearLayout containerLayout, LinearLayout headerLayout,
      LinearLayout metafieldsLayout, LinearLayout priceWrapLayout, LinearLayout infoLayout,
      RelativeLayout r1, TextView labelText, TextView footerText, TextView subtitleText,
      TextView priceText, TextView durationText, TextView countText,
      TextView titleText) {
    // Passes the component, root and field count on to ViewDataBinding, which uses them to track
    // the root view and any observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.thumbnailImage = thumbnailImage;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.durationText = durationText;
    this.countText = countText;
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete subclass, which stores the key in key and updates bound views.
   */
  public abstract void setKey(Key key);
}
