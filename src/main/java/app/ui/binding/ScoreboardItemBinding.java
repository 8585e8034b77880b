/*
 * Holds typed references to the views of a scoreboard list item: the rank, points and win-points
 * images, texts and containers, plus the scoreboard label. bind takes an already inflated row,
 * checks sixteen child IDs in a fixed order, and either builds the holder or throws an exception
 * naming the first missing ID. The root LinearLayout is exposed twice, as rootView and as llMain.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreboardItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivBottomPoints;

    public final ImageView ivNext;

    public final ImageView ivPoints;

    public final ImageView ivRank;

    /**
     * llMain refers to the same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout llMain;

    public final RelativeLayout rlBackgroundImage;

    public final RelativeLayout rlWinPoints;

    public final TextView textPoints;

    public final TextView textRank;

    public final TextView tvPoints;

    public final TextView tvRank;

    public final TextView tvScoreboard;

    public final TextView tvWinPoints;

    /**
     * llPoints, llRank, rlMain and tvMissingOut must be supplied, and bind requires them to exist,
     * but they are not kept in fields.
     */
    public ScoreboardItemBinding(LinearLayout rootView, ImageView ivBottomPoints, ImageView ivNext,
            ImageView ivPoints, ImageView ivRank, LinearLayout llMain, LinearLayout llPoints,
            LinearLayout llRank, RelativeLayout rlBackgroundImage, RelativeLayout rlMain,
            RelativeLayout rlWinPoints, TextView textPoints, TextView textRank, TextView tvMissingOut,
            TextView tvPoints, TextView tvRank, TextView tvScoreboard, TextView tvWinPoints) {
        this.rootView = rootView;
        this.ivBottomPoints = ivBottomPoints;
        this.ivNext = ivNext;
        this.ivPoints = ivPoints;
        this.ivRank = ivRank;
        this.llMain = llMain;
        this.rlBackgroundImage = rlBackgroundImage;
        this.rlWinPoints = rlWinPoints;
        this.textPoints = textPoints;
        this.textRank = textRank;
        this.tvPoints = tvPoints;
        this.tvRank = tvRank;
        this.tvScoreboard = tvScoreboard;
        this.tvWinPoints = tvWinPoints;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * ViewBindings.findChildViewById searches the views below rootView, so IDs nested inside the
     * row's inner containers are found as well.
     */
    public static ScoreboardItemBinding bind(View rootView) {
        int id;
        // Suppose every view up to rlBackgroundImage exists but rl_main is missing. Then id still
        // equals R.id.rl_main when the block is left, and the exception text is "Missing required
        // view with ID: " followed by that ID's resource name.
        missingId: {
            id = R.id.ivBottomPoints;
            ImageView ivBottomPoints = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomPoints == null) {
                break missingId;
            }
            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }
            id = R.id.ivPoints;
            ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
            if (ivPoints == null) {
                break missingId;
            }
            id = R.id.ivRank;
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }
            // The root itself serves as llMain, so no lookup happens and id keeps its previous
            // value. This cast and the one in the final constructor call both require the row's
            // root to be a LinearLayout.
            LinearLayout llMain = (LinearLayout) rootView;
            id = R.id.llPoints;
            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }
            id = R.id.llRank;
            LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
            if (llRank == null) {
                break missingId;
            }
            id = R.id.rlBackgroundImage;
            RelativeLayout rlBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (rlBackgroundImage == null) {
                break missingId;
            }
            id = R.id.rl_main;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }
            id = R.id.rlWinPoints;
            RelativeLayout rlWinPoints = ViewBindings.findChildViewById(rootView, id);
            if (rlWinPoints == null) {
                break missingId;
            }
            id = R.id.textPoints;
            TextView textPoints = ViewBindings.findChildViewById(rootView, id);
            if (textPoints == null) {
                break missingId;
            }
            id = R.id.textRank;
            TextView textRank = ViewBindings.findChildViewById(rootView, id);
            if (textRank == null) {
                break missingId;
            }
            // Views that are not held in fields are still looked up here, so removing one of them
            // from the layout makes bind throw even though the holder never exposes it.
            id = R.id.tvMissingOut;
            TextView tvMissingOut = ViewBindings.findChildViewById(rootView, id);
            if (tvMissingOut == null) {
                break missingId;
            }
            id = R.id.tvPoints;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }
            id = R.id.tvRank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }
            id = R.id.tvScoreboard;
            TextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreboard == null) {
                break missingId;
            }
            id = R.id.tvWinPoints;
            TextView tvWinPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvWinPoints == null) {
                break missingId;
            }
            return new ScoreboardItemBinding((LinearLayout) rootView, ivBottomPoints, ivNext, ivPoints, ivRank, llMain, llPoints, llRank, rlBackgroundImage, rlMain, rlWinPoints, textPoints, textRank, tvMissingOut, tvPoints, tvRank, tvScoreboard, tvWinPoints);
        }
        // Reached only through a break. If the ID has no resource entry, getResourceName throws
        // Resources.NotFoundException and that exception replaces the message built below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers get either a complete holder or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
