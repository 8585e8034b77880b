/*
 * Holds direct references to the views of a call screen layout, so callers reach them without
 * repeated lookups. bind walks an already inflated tree and looks up each required child by id in
 * a fixed order. Only when every lookup succeeds does it call the constructor, which copies the
 * views into final fields, and getRoot then returns the top ConstraintLayout. A single missing
 * child aborts the whole bind with an exception naming that id, so a binding never exists with a
 * null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class CallScreenBinding implements ViewBinding {
    /**
     * The layout's top view, the same object bind received; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView aspectRatioImage;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView dotsIcon;

    @NonNull
    public final ImageView muteStatusIcon;

    @NonNull
    public final ImageView networkStrengthIcon;

    @NonNull
    public final TextView endCallText;

    @NonNull
    public final ImageView rotateCameraIcon;

    @NonNull
    public final ImageView speakerIcon;

    @NonNull
    public final ImageView videoQualityIcon;

    @NonNull
    public final ImageView videoStatusIcon;

    @NonNull
    public final TextView aspectRatioText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView liveClassNameText;

    @NonNull
    public final TextView liveTagText;

    @NonNull
    public final TextView totalParticipantCountText;

    @NonNull
    public final TextView wifiQualityText;

    /**
     * Takes the views in the order bind found them and assigns each to the field of the same name.
     * constraintLayout and duration1Text have no field, so the only effect they have is that bind
     * must find them before it gets this far.
     */
    public CallScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView aspectRatioImage, @NonNull ImageView backButton, @NonNull ImageView dotsIcon, @NonNull ImageView muteStatusIcon, @NonNull ImageView networkStrengthIcon, @NonNull TextView endCallText, @NonNull ImageView rotateCameraIcon, @NonNull ImageView speakerIcon, @NonNull ImageView videoQualityIcon, @NonNull ImageView videoStatusIcon, @NonNull TextView aspectRatioText, @NonNull TextView durationText, @NonNull TextView duration1Text, @NonNull TextView liveClassNameText, @NonNull TextView liveTagText, @NonNull TextView totalParticipantCountText, @NonNull TextView wifiQualityText) {
        this.rootView = rootView;
        this.aspectRatioImage = aspectRatioImage;
        this.backButton = backButton;
        this.dotsIcon = dotsIcon;
        this.muteStatusIcon = muteStatusIcon;
        this.networkStrengthIcon = networkStrengthIcon;
        this.endCallText = endCallText;
        this.rotateCameraIcon = rotateCameraIcon;
        this.speakerIcon = speakerIcon;
        this.videoQualityIcon = videoQualityIcon;
        this.videoStatusIcon = videoStatusIcon;
        this.aspectRatioText = aspectRatioText;
        this.durationText = durationText;
        this.liveClassNameText = liveClassNameText;
        this.liveTagText = liveTagText;
        this.totalParticipantCountText = totalParticipantCountText;
        this.wifiQualityText = wifiQualityText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static CallScreenBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, which is exactly what the exception reports if
        // the block is left early.
        int id;
        // Labeled block: any failed lookup breaks out to the code after it, skipping the
        // constructor call. The label shares its name with the String local declared below, which
        // Java allows because labels live in their own namespace.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ivAspectRatio;
            ImageView aspectRatioImage = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioImage == null) {
                break missingId;
            }

            id = R.id.ivBackButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ivDots;
            ImageView dotsIcon = ViewBindings.findChildViewById(rootView, id);
            if (dotsIcon == null) {
                break missingId;
            }

            id = R.id.ivMuteStatus;
            ImageView muteStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteStatusIcon == null) {
                break missingId;
            }

            id = R.id.ivNetworkStrength;
            ImageView networkStrengthIcon = ViewBindings.findChildViewById(rootView, id);
            if (networkStrengthIcon == null) {
                break missingId;
            }

            // The view under this id must be a TextView, not an ImageView; it is stored as
            // endCallText.
            id = R.id.ivNewEndCall;
            TextView endCallText = ViewBindings.findChildViewById(rootView, id);
            if (endCallText == null) {
                break missingId;
            }

            id = R.id.ivRotateCamera;
            ImageView rotateCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (rotateCameraIcon == null) {
                break missingId;
            }

            id = R.id.ivSpeaker;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }

            id = R.id.ivVideoQuality;
            ImageView videoQualityIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoQualityIcon == null) {
                break missingId;
            }

            id = R.id.ivVideoStatus;
            ImageView videoStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoStatusIcon == null) {
                break missingId;
            }

            id = R.id.tvAspectRatio;
            TextView aspectRatioText = ViewBindings.findChildViewById(rootView, id);
            if (aspectRatioText == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.tvDuration1;
            TextView duration1Text = ViewBindings.findChildViewById(rootView, id);
            if (duration1Text == null) {
                break missingId;
            }

            id = R.id.tvLiveClassName;
            TextView liveClassNameText = ViewBindings.findChildViewById(rootView, id);
            if (liveClassNameText == null) {
                break missingId;
            }

            id = R.id.tvLiveTag;
            TextView liveTagText = ViewBindings.findChildViewById(rootView, id);
            if (liveTagText == null) {
                break missingId;
            }

            id = R.id.tvTotalParticipantCount;
            TextView totalParticipantCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalParticipantCountText == null) {
                break missingId;
            }

            id = R.id.tvWifiQuality;
            TextView wifiQualityText = ViewBindings.findChildViewById(rootView, id);
            if (wifiQualityText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. The cast requires the root itself
            // to be a ConstraintLayout, while constraintLayout is a separate view found by id.
            return new CallScreenBinding((ConstraintLayout) rootView, constraintLayout, aspectRatioImage, backButton, dotsIcon, muteStatusIcon, networkStrengthIcon, endCallText, rotateCameraIcon, speakerIcon, videoQualityIcon, videoStatusIcon, aspectRatioText, durationText, duration1Text, liveClassNameText, liveTagText, totalParticipantCountText, wifiQualityText);
        }
        // Turns the failing id into its full resource name for the message. Lookups are checked in
        // order, so if tvDuration and tvLiveTag were both absent only tvDuration would be named.
        // bind throws rather than returning null, so callers need no null check on its result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
