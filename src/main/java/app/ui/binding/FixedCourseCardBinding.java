/*
 * Wraps a course card layout rooted in a ConstraintLayout, exposing the close icon, a rounded
 * thumbnail, a buy-now text, the price and the title. bind is the entry point from an existing
 * view: it takes the root itself as cardRoot, then searches six child ids in turn. The info
 * LinearLayout must be present for bind to succeed. The first id that is absent ends the search
 * and its resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FixedCourseCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * When built by bind this is the same object as rootView, since both come from the root view
     * passed in.
     */
    @NonNull
    public final ConstraintLayout cardRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundedImageView ivCourseThumbnail;

    @NonNull
    public final TextView tvBuyNow;

    @NonNull
    public final TextView tvCoursePrice;

    @NonNull
    public final TextView tvCourseTitle;

    public FixedCourseCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardRoot, @NonNull ImageView ivClose,
            @NonNull RoundedImageView ivCourseThumbnail, @NonNull LinearLayout llCourseInfo,
            @NonNull TextView tvBuyNow, @NonNull TextView tvCoursePrice,
            @NonNull TextView tvCourseTitle) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.ivClose = ivClose;
        this.ivCourseThumbnail = ivCourseThumbnail;
        this.tvBuyNow = tvBuyNow;
        this.tvCoursePrice = tvCoursePrice;
        this.tvCourseTitle = tvCourseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FixedCourseCardBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block, leaving id set to the id that failed.
        missingId: {
            // The root is cast before any child lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException before any missing-view check.
            ConstraintLayout cardRoot = (ConstraintLayout) rootView;
            id = R.id.iv_close_fixed_card;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.iv_course_thumbnail_fixed_card;
                // The view under this id must be a RoundedImageView from the shape image view
                // library; a plain ImageView with the same id would make this cast fail.
                RoundedImageView ivCourseThumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCourseThumbnail != null) {
                    id = R.id.ll_course_info_fixed_card;
                    // Checked like the other views even though no field exposes it, so a layout
                    // without the info container is rejected.
                    LinearLayout llCourseInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llCourseInfo != null) {
                        id = R.id.tv_buy_now_fixed_card;
                        TextView tvBuyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBuyNow != null) {
                            id = R.id.tv_course_price_fixed_card;
                            TextView tvCoursePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCoursePrice != null) {
                                id = R.id.tv_course_title_fixed_card;
                                TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvCourseTitle != null) {
                                    // Only reached after all six lookups returned views; the root
                                    // cast here succeeds because the same cast already ran above.
                                    return new FixedCourseCardBinding((ConstraintLayout) rootView, cardRoot, ivClose,
                                            ivCourseThumbnail, llCourseInfo, tvBuyNow, tvCoursePrice, tvCourseTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message carries the full resource name
        // of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
