/*
 * Binds the trial-course live-class fragment layout to typed views. inflate builds the layout and
 * hands the root to bind. bind treats the root itself as the content layout, then resolves
 * eighteen child views by id in a fixed order. It throws a NullPointerException naming the first
 * id it cannot find. Every resolved child is stored in a field except tvOfferCourseTitle, which is
 * checked for presence and passed to the constructor but not kept. rootView and contentLayout end
 * up holding the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class FragmentTrialCourseLiveClassBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Same instance as rootView; bind obtains it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivMaterialLogo;
    @NonNull
    public final ImageView ivOfferLogo;
    @NonNull
    public final ImageView ivValidityLogo;
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references together, so
     * showing or hiding it affects that whole set at once.
     */
    @NonNull
    public final Group offerGroup;
    @NonNull
    public final TextView tvBuyCourse;
    @NonNull
    public final AppCompatTextView tvCourseDesc;
    @NonNull
    public final AppCompatTextView tvCourseTitle;
    @NonNull
    public final AppCompatTextView tvMaterialLogoDesc;
    @NonNull
    public final AppCompatTextView tvMaterialTitle;
    @NonNull
    public final AppCompatTextView tvOfferCourseDesc;
    @NonNull
    public final TextView tvOptionMenuName;
    @NonNull
    public final AppCompatTextView tvValidityDesc;
    @NonNull
    public final AppCompatTextView tvValidityTitle;
    /**
     * viewDivider3 and viewDivider4 are filled from the ids view3 and view4, so renaming these
     * fields does not change which ids bind looks up.
     */
    @NonNull
    public final View viewDivider3;
    @NonNull
    public final View viewDivider4;

    /**
     * Every argument is assigned to the field of the same name except tvOfferCourseTitle, which is
     * accepted and then dropped.
     */
    public FragmentTrialCourseLiveClassBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivClose,
            @NonNull ImageView ivLogo, @NonNull ImageView ivMaterialLogo,
            @NonNull ImageView ivOfferLogo, @NonNull ImageView ivValidityLogo,
            @NonNull Group offerGroup, @NonNull TextView tvBuyCourse,
            @NonNull AppCompatTextView tvCourseDesc, @NonNull AppCompatTextView tvCourseTitle,
            @NonNull AppCompatTextView tvMaterialLogoDesc, @NonNull AppCompatTextView tvMaterialTitle,
            @NonNull AppCompatTextView tvOfferCourseDesc, @NonNull AppCompatTextView tvOfferCourseTitle,
            @NonNull TextView tvOptionMenuName, @NonNull AppCompatTextView tvValidityDesc,
            @NonNull AppCompatTextView tvValidityTitle, @NonNull View viewDivider3,
            @NonNull View viewDivider4) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.ivMaterialLogo = ivMaterialLogo;
        this.ivOfferLogo = ivOfferLogo;
        this.ivValidityLogo = ivValidityLogo;
        this.offerGroup = offerGroup;
        this.tvBuyCourse = tvBuyCourse;
        this.tvCourseDesc = tvCourseDesc;
        this.tvCourseTitle = tvCourseTitle;
        this.tvMaterialLogoDesc = tvMaterialLogoDesc;
        this.tvMaterialTitle = tvMaterialTitle;
        this.tvOfferCourseDesc = tvOfferCourseDesc;
        this.tvOptionMenuName = tvOptionMenuName;
        this.tvValidityDesc = tvValidityDesc;
        this.tvValidityTitle = tvValidityTitle;
        this.viewDivider3 = viewDivider3;
        this.viewDivider4 = viewDivider4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrialCourseLiveClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater returns the new root, then attaches by hand;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_trial_course_live_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrialCourseLiveClassBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Lookups run top to bottom and the first null breaks out: with both ivLogo and view4
        // absent, the message names ivLogo.
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child lookup, so no missing-view message is produced.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivMaterialLogo;
            ImageView ivMaterialLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMaterialLogo == null) {
                break missingId;
            }

            id = R.id.ivOfferLogo;
            ImageView ivOfferLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivOfferLogo == null) {
                break missingId;
            }

            id = R.id.ivValidityLogo;
            ImageView ivValidityLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivValidityLogo == null) {
                break missingId;
            }

            id = R.id.offerGroup;
            // The Group is resolved by id like any other child and must be present, or binding
            // fails with its id in the message.
            Group offerGroup = ViewBindings.findChildViewById(rootView, id);
            if (offerGroup == null) {
                break missingId;
            }

            id = R.id.tvBuyCourse;
            TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyCourse == null) {
                break missingId;
            }

            id = R.id.tvCourseDesc;
            AppCompatTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseDesc == null) {
                break missingId;
            }

            id = R.id.tvCourseTitle;
            AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tvMaterialLogoDesc;
            AppCompatTextView tvMaterialLogoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialLogoDesc == null) {
                break missingId;
            }

            id = R.id.tvMaterialTitle;
            AppCompatTextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMaterialTitle == null) {
                break missingId;
            }

            id = R.id.tvOfferCourseDesc;
            AppCompatTextView tvOfferCourseDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferCourseDesc == null) {
                break missingId;
            }

            // This lookup exists only to require the view; its absence fails binding even though
            // the result is never stored.
            id = R.id.tvOfferCourseTitle;
            AppCompatTextView tvOfferCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferCourseTitle == null) {
                break missingId;
            }

            id = R.id.tvOptionMenuName;
            TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionMenuName == null) {
                break missingId;
            }

            id = R.id.tvValidityDesc;
            AppCompatTextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvValidityDesc == null) {
                break missingId;
            }

            id = R.id.tvValidityTitle;
            AppCompatTextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvValidityTitle == null) {
                break missingId;
            }

            // The field names differ from these ids, so a search of the layout for viewDivider3
            // will not find them.
            id = R.id.view3;
            View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View viewDivider4 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider4 == null) {
                break missingId;
            }

            // rootView is cast a second time here; it is the same object already passed as
            // contentLayout.
            return new FragmentTrialCourseLiveClassBinding((ConstraintLayout) rootView,
                    contentLayout, ivClose, ivLogo, ivMaterialLogo, ivOfferLogo, ivValidityLogo,
                    offerGroup, tvBuyCourse, tvCourseDesc, tvCourseTitle, tvMaterialLogoDesc,
                    tvMaterialTitle, tvOfferCourseDesc, tvOfferCourseTitle, tvOptionMenuName,
                    tvValidityDesc, tvValidityTitle, viewDivider3, viewDivider4);
        }
        // getResourceName expands the numeric id of the failed lookup into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
