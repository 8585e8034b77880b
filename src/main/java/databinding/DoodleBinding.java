/*
 * Binds the doodle layout's five required children, found by id under a FrameLayout root. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and hands the
 * root to bind. bind looks the views up in order and stops at the first one absent, throwing with
 * that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xprep.library.doodle.R;
import com.xprep.library.doodle.views.DoodleView;
import com.xprep.library.doodle.views.KeyImeEditText;

/** View binding for doodle: a doodle page's canvas, text field, palette and text-size bar. */
public final class DoodleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoodleView canvas;

  @NonNull
  public final KeyImeEditText etText;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final FrameLayout seekBarRotator;

  @NonNull
  public final SeekBar textSizeSeekBar;

  private DoodleBinding(@NonNull FrameLayout rootView, @NonNull DoodleView canvas,
      @NonNull KeyImeEditText etText, @NonNull RecyclerView rvColors,
      @NonNull FrameLayout seekBarRotator, @NonNull SeekBar textSizeSeekBar) {
    this.rootView = rootView;
    this.canvas = canvas;
    this.etText = etText;
    this.rvColors = rvColors;
    this.seekBarRotator = seekBarRotator;
    this.textSizeSeekBar = textSizeSeekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A labelled block: each missing view breaks out to the throw below, and reaching the return
    // means all five were found.
    missingId: {
      id = R.id.canvas;
      DoodleView canvas = ViewBindings.findChildViewById(rootView, id);
      if (canvas == null) {
        break missingId;
      }
      id = R.id.etText;
      KeyImeEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }
      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }
      id = R.id.seekBarRotator;
      FrameLayout seekBarRotator = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRotator == null) {
        break missingId;
      }
      id = R.id.textSizeSeekBar;
      SeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSeekBar == null) {
        break missingId;
      }
      // The root is cast, so the layout's root must be a FrameLayout.
      return new DoodleBinding((FrameLayout) rootView, canvas, etText, rvColors, seekBarRotator,
          textSizeSeekBar);
    }
    // Example: with no textSizeSeekBar, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
