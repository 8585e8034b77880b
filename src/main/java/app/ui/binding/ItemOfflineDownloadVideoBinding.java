/*
 * Binds an offline-download video list item layout to typed views. inflate builds the layout and
 * hands the root to bind. bind resolves fourteen child views by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Twelve of those children are kept as fields
 * alongside the root. The icon card and the info layout are required by bind but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ItemOfflineDownloadVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView exhausted;

    @NonNull
    public final TextView licenseExpired;

    /**
     * Declared as ProgressBar and read from pb_last_seek, so callers see only ProgressBar methods
     * on it whatever subclass the layout uses.
     */
    @NonNull
    public final ProgressBar lastSeekBar;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView videoTime;

    @NonNull
    public final TextView views;

    /**
     * Parameters are grouped by view type rather than in field order; cardIcon and infoLayout are
     * received but assigned to no field.
     */
    public ItemOfflineDownloadVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardIcon, @NonNull ImageView deleteButton,
            @NonNull ImageView playIcon, @NonNull ImageView playPauseButton,
            @NonNull ImageView thumbnail, @NonNull LinearLayout infoLayout,
            @NonNull ProgressBar lastSeekBar, @NonNull ProgressBar loadingBar,
            @NonNull TextView duration, @NonNull TextView exhausted,
            @NonNull TextView licenseExpired, @NonNull TextView title,
            @NonNull TextView videoTime, @NonNull TextView views) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.duration = duration;
        this.exhausted = exhausted;
        this.licenseExpired = licenseExpired;
        this.lastSeekBar = lastSeekBar;
        this.loadingBar = loadingBar;
        this.playIcon = playIcon;
        this.playPauseButton = playPauseButton;
        this.thumbnail = thumbnail;
        this.title = title;
        this.videoTime = videoTime;
        this.views = views;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfflineDownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater returns the item root, then attaches by hand;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_offline_download_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfflineDownloadVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The id variable tracks the lookup in progress, so the first absent view in this order is
        // reported: with ll_info and tv_views both missing, the message names ll_info.
        missingId: {
            id = R.id.cv_icon;
            CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.iv_delete_button;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            // This id is camel-cased unlike its neighbours; the string must match the layout's
            // declaration exactly.
            id = R.id.ivPlayIcon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.iv_play_pause;
            ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.pb_last_seek;
            ProgressBar lastSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (lastSeekBar == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_exhausted;
            TextView exhausted = ViewBindings.findChildViewById(rootView, id);
            if (exhausted == null) {
                break missingId;
            }

            id = R.id.tv_license_expired;
            TextView licenseExpired = ViewBindings.findChildViewById(rootView, id);
            if (licenseExpired == null) {
                break missingId;
            }

            // The search covers only views under this root, so the same tv_title id name used in
            // other layouts does not clash here.
            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView videoTime = ViewBindings.findChildViewById(rootView, id);
            if (videoTime == null) {
                break missingId;
            }

            id = R.id.tv_views;
            TextView views = ViewBindings.findChildViewById(rootView, id);
            if (views == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException after
            // all fourteen lookups have passed.
            return new ItemOfflineDownloadVideoBinding((ConstraintLayout) rootView, cardIcon,
                    deleteButton, playIcon, playPauseButton, thumbnail, infoLayout, lastSeekBar,
                    loadingBar, duration, exhausted, licenseExpired, title, videoTime, views);
        }
        // Turns the numeric id of the failed lookup into its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
