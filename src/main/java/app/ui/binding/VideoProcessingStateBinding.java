/*
 * Binds a card that shows a video's processing state, exposing its CardView root and a background
 * ImageView. inflate builds layout_video_processing_state detached, optionally adds it to the
 * parent, and calls bind. bind requires both iv_background and tv_video_desc to be present and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.rios.aeqhq.R;

public final class VideoProcessingStateBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView backgroundImage;

  public VideoProcessingStateBinding(CardView rootView,
      ImageView backgroundImage, TextView videoDescriptionText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static VideoProcessingStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated card itself. Attaching then happens only on
    // request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_processing_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoProcessingStateBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // tv_video_desc is required as well; a layout without it makes bind throw.
      id = R.id.tv_video_desc;
      TextView videoDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionText == null) {
        break missingId;
      }

      // Casting the root to CardView requires the layout's top element to be a CardView.
      return new VideoProcessingStateBinding((CardView) rootView, backgroundImage,
          videoDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
