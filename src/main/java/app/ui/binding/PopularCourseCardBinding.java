/*
 * Supplies typed references to the views of the dynamic_card_popular_course_new layout, whose root
 * is a ConstraintLayout. inflate builds the tree and passes it to bind. bind resolves seventeen
 * children in the order written and throws a NullPointerException carrying the resource name of
 * the first missing id. It constructs the binding only when every lookup succeeds, so each NonNull
 * field really is set. Nothing here sets view content; callers fill the text, images and tag list
 * themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/**
 * Holds only final references, so the binding cannot be pointed at a different tree after bind
 * returns it.
 */
public final class PopularCourseCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCourseImage;

    @NonNull
    public final ImageView ivExtraCoupon;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final LinearLayout llExtraCoupon;

    @NonNull
    public final LinearLayout llPreview;

    /**
     * Nothing in this class sets an adapter or layout manager on this list.
     */
    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvDiscPrice;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvExtraCoupon;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvPreviewValue;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPurchaseCourse;

    /**
     * Typed as a plain View, so any view class found at view_divider satisfies bind.
     */
    @NonNull
    public final View viewDivider;

    /**
     * Arguments come in the same order as bind's lookups, with the root first. A reordered call
     * would assign views of the same type to the wrong fields without any error.
     */
    public PopularCourseCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvPopularCourse, @NonNull ImageView ivCourseImage,
            @NonNull ImageView ivExtraCoupon, @NonNull ImageView ivPreview,
            @NonNull LinearLayout llExtraCoupon, @NonNull LinearLayout llPreview,
            @NonNull LinearLayout llPriceInfo, @NonNull RecyclerView rvTags,
            @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscPrice,
            @NonNull TextView tvDiscount, @NonNull TextView tvExtraCoupon,
            @NonNull TextView tvPreview, @NonNull TextView tvPreviewValue,
            @NonNull TextView tvPrice, @NonNull TextView tvPurchaseCourse,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivCourseImage = ivCourseImage;
        this.ivExtraCoupon = ivExtraCoupon;
        this.ivPreview = ivPreview;
        this.llExtraCoupon = llExtraCoupon;
        this.llPreview = llPreview;
        this.rvTags = rvTags;
        this.tvCourseTitle = tvCourseTitle;
        this.tvDiscPrice = tvDiscPrice;
        this.tvDiscount = tvDiscount;
        this.tvExtraCoupon = tvExtraCoupon;
        this.tvPreview = tvPreview;
        this.tvPreviewValue = tvPreviewValue;
        this.tvPrice = tvPrice;
        this.tvPurchaseCourse = tvPurchaseCourse;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularCourseCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise. Inflating with attach false keeps the parent's layout parameters without
        // adding the view twice.
        View root = inflater.inflate(R.layout.dynamic_card_popular_course_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularCourseCardBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Example: if tv_discount is missing, the ten lookups before it succeed, the break leaves
        // id as R.id.tv_discount, and the exception names it. Views after it are never searched,
        // so a second missing view is reported only once the first exists. findChildViewById's
        // result is cast at each assignment, so a child with the right id but the wrong class
        // throws ClassCastException instead of the missing-view exception.
        missingId: {
            id = R.id.cv_popular_course;
            CardView cvPopularCourse = ViewBindings.findChildViewById(rootView, id);
            if (cvPopularCourse == null) {
                break missingId;
            }

            id = R.id.iv_course_image;
            ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseImage == null) {
                break missingId;
            }

            id = R.id.iv_extra_coupon;
            ImageView ivExtraCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivExtraCoupon == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ll_extra_coupon;
            LinearLayout llExtraCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llExtraCoupon == null) {
                break missingId;
            }

            id = R.id.ll_preview;
            LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
            if (llPreview == null) {
                break missingId;
            }

            id = R.id.ll_price_info;
            LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPriceInfo == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_disc_price;
            TextView tvDiscPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_extra_coupon;
            TextView tvExtraCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraCoupon == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tv_preview_value;
            TextView tvPreviewValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewValue == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_purchase_course;
            TextView tvPurchaseCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchaseCourse == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, so swapping the layout's root element
            // breaks this line even when all children exist.
            return new PopularCourseCardBinding((ConstraintLayout) rootView, cvPopularCourse,
                    ivCourseImage, ivExtraCoupon, ivPreview, llExtraCoupon, llPreview, llPriceInfo,
                    rvTags, tvCourseTitle, tvDiscPrice, tvDiscount, tvExtraCoupon, tvPreview,
                    tvPreviewValue, tvPrice, tvPurchaseCourse, viewDivider);
        }
        // getResourceName gives the full package:type/entry name for the id left by the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
