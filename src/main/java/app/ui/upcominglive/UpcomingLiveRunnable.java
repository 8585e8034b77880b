/*
 * Packs six values so a later run() can pass them unchanged to
 * UpcomingLiveAdapter.refreshGoLiveState. This lets that refresh be handed to anything that
 * accepts a Runnable. All fields are final, so every run uses the same references captured at
 * construction.
 */
package app.ui.upcominglive;

import android.widget.ImageView;
import android.widget.TextView;

import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveModel;

import ref.ObjectRef;

public final class UpcomingLiveRunnable implements Runnable {
  public final ObjectRef statusRef;

  public final UpcomingLiveAdapter adapter;

  public final UpcomingLiveModel model;

  public final ImageView imageView;

  public final TextView textView;

  public final ObjectRef labelRef;

  public UpcomingLiveRunnable(ObjectRef statusRef, UpcomingLiveAdapter adapter, UpcomingLiveModel model,
      ImageView imageView, TextView textView, ObjectRef labelRef) {
    this.statusRef = statusRef;
    this.adapter = adapter;
    this.model = model;
    this.imageView = imageView;
    this.textView = textView;
    this.labelRef = labelRef;
  }

  @Override
  public final void run() {
    // Argument order follows the constructor's.
    UpcomingLiveAdapter.refreshGoLiveState(this.statusRef, this.adapter, this.model, this.imageView, this.textView, this.labelRef);
  }
}
