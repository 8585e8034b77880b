/*
 * Holds typed references to the video playback screen. The screen has a toolbar, an ExoPlayer
 * PlayerView, an edit button, an options container and four action items (delete, download, share
 * and share via WhatsApp). Each action item is an included layout wrapped by
 * ItemIconTextBinding2.bind. The one-argument inflate delegates to the three-argument form, which
 * inflates detached, optionally attaches, and passes the root to bind. bind looks up each child in
 * order and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GrowVideoPlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the include found under id delete; the other action-item fields likewise come from
   * the ids download, share and whatsapp_share.
   */
  @NonNull
  public final ItemIconTextBinding2 deleteButton;

  @NonNull
  public final ItemIconTextBinding2 downloadButton;

  @NonNull
  public final LinearLayout editVideoBtn;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ItemIconTextBinding2 shareButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout videoOptions;

  @NonNull
  public final ItemIconTextBinding2 whatsappShareButton;

  /**
   * Stores references only; every argument comes from bind's checked lookups.
   */
  public GrowVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ItemIconTextBinding2 deleteButton,
      @NonNull ItemIconTextBinding2 downloadButton, @NonNull LinearLayout editVideoBtn,
      @NonNull PlayerView playerView, @NonNull ItemIconTextBinding2 shareButton,
      @NonNull Toolbar toolbar, @NonNull LinearLayout videoOptions,
      @NonNull ItemIconTextBinding2 whatsappShareButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.editVideoBtn = editVideoBtn;
    this.playerView = playerView;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.videoOptions = videoOptions;
    this.whatsappShareButton = whatsappShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, leaving the caller to place it, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_grow_video_play, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out to the error below.
    int id;
    missingId: {
      // The barrier must be present like any other child. If it is missing, bind fails at this
      // first step, before any include is wrapped.
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.delete;
      // Fetched as a plain View because only ItemIconTextBinding2.bind needs it. The same pattern
      // repeats for download, share and whatsapp_share.
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      ItemIconTextBinding2 binding__delete = ItemIconTextBinding2.bind(delete);

      id = R.id.download;
      View download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }
      ItemIconTextBinding2 binding__download = ItemIconTextBinding2.bind(download);

      id = R.id.editVideoBtn;
      LinearLayout editVideoBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editVideoBtn == null) {
        break missingId;
      }

      id = R.id.player_view;
      // A PlayerView under this id is required; a view of another class here fails the cast with
      // ClassCastException.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      ItemIconTextBinding2 binding__share = ItemIconTextBinding2.bind(share);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoOptions;
      LinearLayout videoOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoOptions == null) {
        break missingId;
      }

      id = R.id.whatsapp_share;
      View whatsappShare = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShare == null) {
        break missingId;
      }
      ItemIconTextBinding2 binding__whatsappShare = ItemIconTextBinding2.bind(whatsappShare);

      // Reached only after all nine lookups succeeded and all four includes were wrapped.
      return new GrowVideoPlayBinding((ConstraintLayout) rootView, bottomBarrier, binding__delete,
          binding__download, editVideoBtn, playerView, binding__share, toolbar, videoOptions,
          binding__whatsappShare);
    }
    // Reached only through a break, so id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
