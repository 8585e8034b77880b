/*
 * Gives typed references to the views of a dialog layout with an image, a title, a description and
 * two call-to-action buttons. inflate creates the layout without letting the inflater attach it,
 * optionally adds it to a parent, and passes it to bind. bind checks the five children in a fixed
 * order. It either builds the binding around the RelativeLayout root or throws, naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCustomImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton primaryCta;

  @NonNull
  public final AppCompatButton secondaryCta;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public DialogCustomImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatButton primaryCta, @NonNull AppCompatButton secondaryCta,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.primaryCta = primaryCta;
    this.secondaryCta = secondaryCta;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource ties this binding to one layout file. Pointing it at another layout
    // works only if that layout has the same five ids and a RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_custom_image_with_two_cta, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; a null parent then fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomImageBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Because lookups run in a fixed order, the first missing view decides which id is reported,
    // even if later ones are missing too.
    missingId: {
      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primaryCTA;
      AppCompatButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      id = R.id.secondaryCTA;
      AppCompatButton secondaryCta = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCta == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all five lookups returned views. The cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new DialogCustomImageBinding((RelativeLayout) rootView, image, primaryCta, secondaryCta,
          description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
