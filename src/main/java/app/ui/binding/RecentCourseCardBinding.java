/*
 * Binds a course card layout to typed references for its image, title, pricing, coupon, tag and
 * divider views. inflate expands dynamic_card_recently_added_course_new and passes the root to
 * bind. bind looks up twelve children in a fixed order and casts the root to ConstraintLayout.
 * Every child is required: the first one not found ends binding with a NullPointerException naming
 * its resource, so the layout file and this class must keep the same ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentCourseCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView courseImage;

    @NonNull
    public final ImageView couponIcon;

    @NonNull
    public final LinearLayout couponDiscountLayout;

    @NonNull
    public final LinearLayout priceInfoLayout;

    /**
     * A RecyclerView child. Its adapter and layout manager are not set here, so the caller must
     * supply them before it shows any items.
     */
    @NonNull
    public final RecyclerView tagsList;

    @NonNull
    public final TextView continueLearningText;

    @NonNull
    public final TextView couponDiscountText;

    @NonNull
    public final TextView courseTitleText;

    /**
     * Bound from tv_disc_price, separate from discountText (tv_discount) and priceText (tv_price).
     */
    @NonNull
    public final TextView discountPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View bottomDivider;

    /**
     * bind calls this with arguments in exactly this order. Many parameters share the TextView or
     * LinearLayout type, so a swapped argument would compile and bind the wrong view.
     */
    public RecentCourseCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView courseImage,
                                    @NonNull ImageView couponIcon, @NonNull LinearLayout couponDiscountLayout,
                                    @NonNull LinearLayout priceInfoLayout, @NonNull RecyclerView tagsList,
                                    @NonNull TextView continueLearningText, @NonNull TextView couponDiscountText,
                                    @NonNull TextView courseTitleText, @NonNull TextView discountPriceText,
                                    @NonNull TextView discountText, @NonNull TextView priceText,
                                    @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.courseImage = courseImage;
        this.couponIcon = couponIcon;
        this.couponDiscountLayout = couponDiscountLayout;
        this.priceInfoLayout = priceInfoLayout;
        this.tagsList = tagsList;
        this.continueLearningText = continueLearningText;
        this.couponDiscountText = couponDiscountText;
        this.courseTitleText = courseTitleText;
        this.discountPriceText = discountPriceText;
        this.discountText = discountText;
        this.priceText = priceText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists. The layout is inflated detached and added to parent
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static RecentCourseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_card_recently_added_course_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentCourseCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Lookups run in the order of the constructor's parameters, and a null from any of them
        // breaks out with id still set. For example, if rv_tags is absent, the message names
        // R.id.rv_tags and none of the later views are searched.
        missingId: {
            id = R.id.iv_course_image;
            ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.iv_icon_coupon;
            ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
            if (couponIcon == null) {
                break missingId;
            }

            id = R.id.ll_coupon_discount;
            LinearLayout couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscountLayout == null) {
                break missingId;
            }

            id = R.id.ll_price_info;
            LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceInfoLayout == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
            if (tagsList == null) {
                break missingId;
            }

            id = R.id.tv_continue_learning;
            TextView continueLearningText = ViewBindings.findChildViewById(rootView, id);
            if (continueLearningText == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView couponDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (couponDiscountText == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView courseTitleText = ViewBindings.findChildViewById(rootView, id);
            if (courseTitleText == null) {
                break missingId;
            }

            id = R.id.tv_disc_price;
            TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
            if (discountPriceText == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.view_bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the root is another type,
            // even after all children were found.
            return new RecentCourseCardBinding((ConstraintLayout) rootView, courseImage, couponIcon,
                    couponDiscountLayout, priceInfoLayout, tagsList, continueLearningText, couponDiscountText,
                    courseTitleText, discountPriceText, discountText, priceText, bottomDivider);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
