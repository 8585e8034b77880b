/*
 * Binds the add-resource screen's layout to typed fields. Both inflate methods build the view tree
 * and pass it to bind, which finds each required child by ID and hands them to the constructor.
 * Because bind is the only shown path that checks the views, a binding built through either
 * inflate holds every view or is never created. When a required view is absent, bind throws a
 * NullPointerException naming that view's resource ID instead of returning a partial binding. The
 * layout root itself becomes rootView and is what getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_add_resource layout; every field is set once in the constructor
 * and never null when built through bind.
 */
public final class ActivityAddResourceBinding implements ViewBinding {
    /**
     * The layout's root view itself rather than a lookup result; bind casts it from the View it
     * receives.
     */
    public final LinearLayout rootView;

    /**
     * Fields follow the alphabetical order of the view IDs, which is the same order bind looks
     * them up and the constructor takes them.
     */
    public final Button bDone;

    public final EditText etEnterLink;

    public final EditText etEnterTitle;

    public final ImageView ivVideoThumbnail;

    public final LinearLayout llSelectCategory;

    public final LinearLayout llVideoMetadata;

    public final Toolbar toolbar;

    public final TextView tvCategories;

    public final TextView tvCategoryLabel;

    public final TextView tvVideoDuration;

    public final TextView tvVideoLive;

    /**
     * llBtnDone is accepted but not stored, so it is only checked for presence during bind and has
     * no field here.
     */
    public ActivityAddResourceBinding(LinearLayout rootView, Button bDone, EditText etEnterLink,
            EditText etEnterTitle, ImageView ivVideoThumbnail, LinearLayout llBtnDone,
            LinearLayout llSelectCategory, LinearLayout llVideoMetadata, Toolbar toolbar,
            TextView tvCategories, TextView tvCategoryLabel, TextView tvVideoDuration,
            TextView tvVideoLive) {
        // References are stored as given; the constructor checks nothing, so a direct call can
        // leave fields null.
        this.rootView = rootView;
        this.bDone = bDone;
        this.etEnterLink = etEnterLink;
        this.etEnterTitle = etEnterTitle;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.llSelectCategory = llSelectCategory;
        this.llVideoMetadata = llVideoMetadata;
        this.toolbar = toolbar;
        this.tvCategories = tvCategories;
        this.tvCategoryLabel = tvCategoryLabel;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoLive = tvVideoLive;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, typed narrower than the View that
        // ViewBinding declares.
        return rootView;
    }

    public static ActivityAddResourceBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes produce no layout params until whatever
        // it is added to supplies them.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached and added by hand, so a non-null parent still
     * supplies layout params without being attached twice; attachToParent true with a null parent
     * throws.
     */
    public static ActivityAddResourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_resource, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Even a freshly inflated tree goes through bind, so a layout missing a required ID fails
        // here at inflate time.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order; the first missing one stops the search and
     * its ID name goes into the exception.
     */
    public static ActivityAddResourceBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup jump to one error path, with id still
        // holding the ID that was not found.
        missingId: {
            // Each step assigns id before its lookup; moving the assignment after the lookup would
            // make the error name the previous view.
            id = R.id.b_done;
            // findChildViewById is generic, so the cast to Button happens at this assignment: a
            // view of another type under this ID throws ClassCastException, not the missing-view
            // error.
            Button bDone = ViewBindings.findChildViewById(rootView, id);
            if (bDone == null) {
                break missingId;
            }
            id = R.id.et_enter_link;
            EditText etEnterLink = ViewBindings.findChildViewById(rootView, id);
            if (etEnterLink == null) {
                break missingId;
            }
            id = R.id.et_enter_title;
            EditText etEnterTitle = ViewBindings.findChildViewById(rootView, id);
            if (etEnterTitle == null) {
                break missingId;
            }
            id = R.id.iv_video_thumbnail;
            ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoThumbnail == null) {
                break missingId;
            }
            id = R.id.ll_btn_done;
            // Only its presence matters here: a layout without ll_btn_done fails bind even though
            // the binding keeps no field for it.
            LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (llBtnDone == null) {
                break missingId;
            }
            id = R.id.ll_select_category;
            LinearLayout llSelectCategory = ViewBindings.findChildViewById(rootView, id);
            if (llSelectCategory == null) {
                break missingId;
            }
            id = R.id.ll_video_metadata;
            LinearLayout llVideoMetadata = ViewBindings.findChildViewById(rootView, id);
            if (llVideoMetadata == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // This Toolbar is the AndroidX AppCompat class, so the layout must use that widget for
            // the assignment to succeed.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_categories;
            TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
            if (tvCategories == null) {
                break missingId;
            }
            id = R.id.tv_category_label;
            TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryLabel == null) {
                break missingId;
            }
            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }
            id = R.id.tv_video_live;
            // This is the last required view; control reaches the constructor call below only when
            // all twelve lookups succeed.
            TextView tvVideoLive = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLive == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here rather than a missing-view error.
            return new ActivityAddResourceBinding((LinearLayout) rootView, bDone, etEnterLink, etEnterTitle, ivVideoThumbnail, llBtnDone, llSelectCategory, llVideoMetadata, toolbar, tvCategories, tvCategoryLabel, tvVideoDuration, tvVideoLive);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads Missing required view with ID: followed by a name in package:id/entry
        // form, for example one ending in id/tv_video_live.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
