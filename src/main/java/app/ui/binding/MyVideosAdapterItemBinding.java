/*
 * Wraps the item_my_videos_adapter layout, whose root is a CardView, in an object with one field
 * per view a caller uses. inflate creates the view tree and delegates to bind. bind resolves seven
 * required children by id in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Some fields are named differently from their ids: shareText is stored in
 * tvShareText and videoOptionsImg in ivVideoOptions.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class MyVideosAdapterItemBinding implements ViewBinding {
    public final CardView rootView;

    public final ImageView ivBackground;

    public final ImageView ivShare;

    public final ImageView ivVideoOptions;

    public final ImageView play;

    public final TextView tvShareText;

    public final TextView tvVideoDesc;

    /**
     * Parameter order differs from field order, because ivVideoOptions comes last. Arguments must
     * follow this signature, as bind's call does.
     */
    public MyVideosAdapterItemBinding(CardView rootView, Group grpShare,
            ImageView ivBackground, ImageView ivShare, ImageView play, TextView shareText,
            TextView tvVideoDesc, ImageView ivVideoOptions) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivShare = ivShare;
        this.play = play;
        this.tvShareText = shareText;
        this.tvVideoDesc = tvVideoDesc;
        this.ivVideoOptions = ivVideoOptions;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static MyVideosAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters without attaching the view. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_my_videos_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyVideosAdapterItemBinding bind(View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Example: if iv_share is absent, grpShare and iv_background are found, id holds
        // R.id.iv_share when the break runs, and the message names iv_share. The lookups after it
        // are never tried.
        missingId: {
            id = R.id.grpShare;
            Group grpShare = ViewBindings.findChildViewById(rootView, id);
            if (grpShare == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.shareText;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tv_video_desc;
            TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDesc == null) {
                break missingId;
            }

            // The view with id videoOptionsImg ends up in the field ivVideoOptions, so a search
            // for the id's name will not lead to the field.
            id = R.id.videoOptionsImg;
            ImageView videoOptions = ViewBindings.findChildViewById(rootView, id);
            if (videoOptions == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView, otherwise ClassCastException
            // is thrown here.
            return new MyVideosAdapterItemBinding((CardView) rootView,
                                                      grpShare, ivBackground, ivShare, play,
                                                      shareText, tvVideoDesc, videoOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
