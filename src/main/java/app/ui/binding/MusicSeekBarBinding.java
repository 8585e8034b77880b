/*
 * Holds typed references to the views of a music seek bar layout: a background view, a note image
 * and the seek bar. Only bind is offered, so the caller must already have an inflated root. bind
 * looks up four children in order and throws with the name of the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicSeekBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View bgView;

    public final ImageView imgMusicNote;

    public final AppCompatSeekBar seekBar;

    /**
     * seekBarContainer is accepted because bind requires the view to exist, but it is not stored.
     */
    public MusicSeekBarBinding(ConstraintLayout rootView, View bgView, ImageView imgMusicNote,
            AppCompatSeekBar seekBar, LinearLayout seekBarContainer) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imgMusicNote = imgMusicNote;
        this.seekBar = seekBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MusicSeekBarBinding bind(View rootView) {
        int id;
        // The block ends at the first missing child with id still set to that child's ID. The code
        // below turns that ID into its resource name for the exception message.
        missingId: {
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }
            id = R.id.img_music_note;
            ImageView imgMusicNote = ViewBindings.findChildViewById(rootView, id);
            if (imgMusicNote == null) {
                break missingId;
            }
            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.seekBarContainer;
            LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (seekBarContainer == null) {
                break missingId;
            }
            // The cast requires the root of the bound layout to be a ConstraintLayout.
            return new MusicSeekBarBinding((ConstraintLayout) rootView, bgView, imgMusicNote, seekBar, seekBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
