/*
 * Abstract data-binding base for a media content layout: it hands the binding component, root and
 * local field count up to ViewDataBinding and keeps only the container frame and the image as
 * fields for subclasses and callers to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.webrtc.SurfaceViewRenderer;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MusicSeekBarBinding seekbar, ImageView image, LinearLayout content,
      LinearLayout timeContainer, SurfaceViewRenderer videoView, TextView duration,
      TextView endTime, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }
}
