/*
 * Binds the resource list item layout. inflate builds it without attaching it and attaches it if
 * asked. bind looks up each required child in a fixed order and treats the root itself as the
 * container. One id variable records which lookup is in progress, so when a child is missing the
 * exception names exactly that one. The fields hold the root and fourteen children found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ResourceItemBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivVideoOptions;

    @NonNull
    public final ImageView ivVideoThumbnail;

    @NonNull
    public final LinearLayout llVideoOptions;

    @NonNull
    public final LinearLayout llVideoTags;

    @NonNull
    public final TextView tvInactive;

    @NonNull
    public final TextView tvTags;

    @NonNull
    public final TextView tvVideoBy;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final TextView tvVideoLive;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Every argument comes from bind after its null check, and llContainer is the same object as
     * rootView.
     */
    public ResourceItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView ivPlay, @NonNull ImageView ivShare, @NonNull ImageView ivTag,
            @NonNull ImageView ivVideoOptions, @NonNull ImageView ivVideoThumbnail,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llVideoOptions,
            @NonNull LinearLayout llVideoTags, @NonNull TextView tvInactive,
            @NonNull TextView tvTags, @NonNull TextView tvVideoBy,
            @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoLive,
            @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivPlay = ivPlay;
        this.ivShare = ivShare;
        this.ivTag = ivTag;
        this.ivVideoOptions = ivVideoOptions;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.llVideoOptions = llVideoOptions;
        this.llVideoTags = llVideoTags;
        this.tvInactive = tvInactive;
        this.tvTags = tvTags;
        this.tvVideoBy = tvVideoBy;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoLive = tvVideoLive;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the item root rather than the parent; addView then
        // attaches it by hand when asked.
        View root = inflater.inflate(R.layout.item_resources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResourceItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = co.rios.aeqhq.R.id.card_view;
            // The ids mix naming styles, such as card_view and ivShare; each must match the layout
            // exactly, or that lookup fails and is the one reported.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.ivShare;
            // Example: with card_view and iv_play present but ivShare missing, id holds ivShare's
            // value at the break and the message names it.
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.iv_video_options;
            ImageView ivVideoOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoOptions == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.iv_video_thumbnail;
            ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoThumbnail == null) {
                break missingId;
            }

            // The container is the root view itself. findChildViewById skips the root, so the
            // container is taken by cast instead of lookup, and id is not updated for it.
            LinearLayout llContainer = (LinearLayout) rootView;

            // Later lookups still report their own ids, because id is set before each
            // findChildViewById call.
            id = co.rios.aeqhq.R.id.ll_video_options;
            LinearLayout llVideoOptions = ViewBindings.findChildViewById(rootView, id);
            if (llVideoOptions == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.ll_video_tags;
            LinearLayout llVideoTags = ViewBindings.findChildViewById(rootView, id);
            if (llVideoTags == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_inactive;
            TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
            if (tvInactive == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_tags;
            TextView tvTags = ViewBindings.findChildViewById(rootView, id);
            if (tvTags == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_video_by;
            TextView tvVideoBy = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoBy == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_video_live;
            TextView tvVideoLive = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLive == null) {
                break missingId;
            }

            id = co.rios.aeqhq.R.id.tv_video_title;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // The root is cast again here, so the root argument and llContainer are one object; a
            // non-LinearLayout root would already have failed at the earlier cast.
            return new ResourceItemBinding((LinearLayout) rootView, cardView, ivPlay, ivShare,
                    ivTag, ivVideoOptions, ivVideoThumbnail, llContainer, llVideoOptions,
                    llVideoTags, tvInactive, tvTags, tvVideoBy, tvVideoDuration, tvVideoLive,
                    tvVideoTitle);
        }
        // Runs only after a break; the message carries the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
