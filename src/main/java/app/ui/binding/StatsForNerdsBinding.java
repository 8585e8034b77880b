/*
 * Binds a statistics panel made of a close icon and paired label and value text views for bitrate,
 * downlink, fps, width, height, jitter and packets lost. inflate expands fragment_stats_for_nerds
 * and passes its root to bind. bind looks up twenty-one children in a fixed order, casts the root
 * to ConstraintLayout and builds the binding. The first child missing from the layout stops the
 * lookups and raises a NullPointerException naming that id, so the layout and this class must keep
 * the same ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsForNerdsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from ivOptionClose. It is an ImageView, so any click handling is attached by the
     * caller.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Label views use the base id and value views the same id with a Value suffix, e.g. tvBitrateA
     * and tvBitrateAValue. Field names keep the A and V suffixes exactly as they appear in the
     * ids.
     */
    @NonNull
    public final TextView bitrateALabel;

    @NonNull
    public final TextView bitrateAValue;

    @NonNull
    public final TextView bitrateVLabel;

    @NonNull
    public final TextView bitrateVValue;

    /**
     * Downlink pair, bound from tvDownLink and tvDownLinkValue.
     */
    @NonNull
    public final TextView downLinkLabel;

    @NonNull
    public final TextView downLinkValue;

    /**
     * Bound from tvFPSValue, whose capitalisation differs from the tvFps label id. The exact id
     * spelling matters for the lookup.
     */
    @NonNull
    public final TextView fpsValue;

    /**
     * The fps, height and width labels have no fields here, but bind still requires tvFps,
     * tvHeight and tvWidth to exist.
     */
    @NonNull
    public final TextView heightValue;

    @NonNull
    public final TextView jitterALabel;

    @NonNull
    public final TextView jitterAValue;

    @NonNull
    public final TextView jitterVLabel;

    @NonNull
    public final TextView jitterVValue;

    /**
     * The packets-lost pairs follow the same label and Value naming as bitrate and jitter.
     */
    @NonNull
    public final TextView packetsLostALabel;

    @NonNull
    public final TextView packetsLostAValue;

    @NonNull
    public final TextView packetsLostVLabel;

    @NonNull
    public final TextView packetsLostVValue;

    @NonNull
    public final TextView widthValue;

    /**
     * Parameters follow bind's lookup order, which puts fpsValue before fpsLabel but heightLabel
     * before heightValue. Every parameter after closeButton is a TextView, so a misordered call
     * still compiles and binds the wrong views.
     */
    public StatsForNerdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
                                 @NonNull TextView bitrateALabel, @NonNull TextView bitrateAValue,
                                 @NonNull TextView bitrateVLabel, @NonNull TextView bitrateVValue,
                                 @NonNull TextView downLinkLabel, @NonNull TextView downLinkValue,
                                 @NonNull TextView fpsValue, @NonNull TextView fpsLabel,
                                 @NonNull TextView heightLabel, @NonNull TextView heightValue,
                                 @NonNull TextView jitterALabel, @NonNull TextView jitterAValue,
                                 @NonNull TextView jitterVLabel, @NonNull TextView jitterVValue,
                                 @NonNull TextView packetsLostALabel, @NonNull TextView packetsLostAValue,
                                 @NonNull TextView packetsLostVLabel, @NonNull TextView packetsLostVValue,
                                 @NonNull TextView widthLabel, @NonNull TextView widthValue) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.bitrateALabel = bitrateALabel;
        this.bitrateAValue = bitrateAValue;
        this.bitrateVLabel = bitrateVLabel;
        this.bitrateVValue = bitrateVValue;
        this.downLinkLabel = downLinkLabel;
        this.downLinkValue = downLinkValue;
        this.fpsValue = fpsValue;
        this.heightValue = heightValue;
        this.jitterALabel = jitterALabel;
        this.jitterAValue = jitterAValue;
        this.jitterVLabel = jitterVLabel;
        this.jitterVValue = jitterVValue;
        this.packetsLostALabel = packetsLostALabel;
        this.packetsLostAValue = packetsLostAValue;
        this.packetsLostVLabel = packetsLostVLabel;
        this.packetsLostVValue = packetsLostVValue;
        this.widthValue = widthValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflated root starts detached. attachToParent true adds it with addView and needs a
     * non-null parent.
     */
    @NonNull
    public static StatsForNerdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stats_for_nerds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsForNerdsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Lookups go in constructor order. If tvJitterA were missing, the break leaves id as
        // R.id.tvJitterA, and the nine later ids are not checked.
        missingId: {
            id = R.id.ivOptionClose;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tvBitrateA;
            TextView bitrateALabel = ViewBindings.findChildViewById(rootView, id);
            if (bitrateALabel == null) {
                break missingId;
            }

            id = R.id.tvBitrateAValue;
            TextView bitrateAValue = ViewBindings.findChildViewById(rootView, id);
            if (bitrateAValue == null) {
                break missingId;
            }

            id = R.id.tvBitrateV;
            TextView bitrateVLabel = ViewBindings.findChildViewById(rootView, id);
            if (bitrateVLabel == null) {
                break missingId;
            }

            id = R.id.tvBitrateVValue;
            TextView bitrateVValue = ViewBindings.findChildViewById(rootView, id);
            if (bitrateVValue == null) {
                break missingId;
            }

            id = R.id.tvDownLink;
            TextView downLinkLabel = ViewBindings.findChildViewById(rootView, id);
            if (downLinkLabel == null) {
                break missingId;
            }

            id = R.id.tvDownLinkValue;
            TextView downLinkValue = ViewBindings.findChildViewById(rootView, id);
            if (downLinkValue == null) {
                break missingId;
            }

            // For fps the value id is looked up before the label id, unlike the other pairs, and
            // the constructor matches that order.
            id = R.id.tvFPSValue;
            TextView fpsValue = ViewBindings.findChildViewById(rootView, id);
            if (fpsValue == null) {
                break missingId;
            }

            id = R.id.tvFps;
            TextView fpsLabel = ViewBindings.findChildViewById(rootView, id);
            if (fpsLabel == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
            if (heightLabel == null) {
                break missingId;
            }

            id = R.id.tvHeightValue;
            TextView heightValue = ViewBindings.findChildViewById(rootView, id);
            if (heightValue == null) {
                break missingId;
            }

            id = R.id.tvJitterA;
            TextView jitterALabel = ViewBindings.findChildViewById(rootView, id);
            if (jitterALabel == null) {
                break missingId;
            }

            id = R.id.tvJitterAValue;
            TextView jitterAValue = ViewBindings.findChildViewById(rootView, id);
            if (jitterAValue == null) {
                break missingId;
            }

            id = R.id.tvJitterV;
            TextView jitterVLabel = ViewBindings.findChildViewById(rootView, id);
            if (jitterVLabel == null) {
                break missingId;
            }

            id = R.id.tvJitterVValue;
            TextView jitterVValue = ViewBindings.findChildViewById(rootView, id);
            if (jitterVValue == null) {
                break missingId;
            }

            id = R.id.tvPacketsLostA;
            TextView packetsLostALabel = ViewBindings.findChildViewById(rootView, id);
            if (packetsLostALabel == null) {
                break missingId;
            }

            id = R.id.tvPacketsLostAValue;
            TextView packetsLostAValue = ViewBindings.findChildViewById(rootView, id);
            if (packetsLostAValue == null) {
                break missingId;
            }

            id = R.id.tvPacketsLostV;
            TextView packetsLostVLabel = ViewBindings.findChildViewById(rootView, id);
            if (packetsLostVLabel == null) {
                break missingId;
            }

            id = R.id.tvPacketsLostVValue;
            TextView packetsLostVValue = ViewBindings.findChildViewById(rootView, id);
            if (packetsLostVValue == null) {
                break missingId;
            }

            id = R.id.tvWidth;
            TextView widthLabel = ViewBindings.findChildViewById(rootView, id);
            if (widthLabel == null) {
                break missingId;
            }

            id = R.id.tvWidthValue;
            TextView widthValue = ViewBindings.findChildViewById(rootView, id);
            if (widthValue == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new StatsForNerdsBinding((ConstraintLayout) rootView, closeButton, bitrateALabel, bitrateAValue,
                    bitrateVLabel, bitrateVValue, downLinkLabel, downLinkValue, fpsValue, fpsLabel, heightLabel,
                    heightValue, jitterALabel, jitterAValue, jitterVLabel, jitterVValue, packetsLostALabel,
                    packetsLostAValue, packetsLostVLabel, packetsLostVValue, widthLabel, widthValue);
        }
        // Reached only by break; id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
