/*
 * Wraps the content-lock bottom sheet layout so callers get typed references to its image and text
 * views instead of finding them by ID. A caller either inflates the layout through inflate, which
 * hands the new view to bind, or passes an already inflated view straight to bind. bind resolves
 * each required child in a fixed order. It then either builds the holder or throws an exception
 * that names the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentLockBottomSheetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivImage;

    public final TextView tvContentLockTime;

    public final TextView tvGoBack;

    /**
     * tvContentLock must be passed in and bind requires the view to exist, but it is not kept in a
     * field.
     */
    public ContentLockBottomSheetBinding(ConstraintLayout rootView, ImageView ivImage,
            TextView tvContentLock, TextView tvContentLockTime, TextView tvGoBack) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvContentLockTime = tvContentLockTime;
        this.tvGoBack = tvGoBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContentLockBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToParent set to false and added afterwards, so the
        // returned root is the inflated layout itself rather than parent. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.content_lock_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentLockBottomSheetBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the ID that
        // failed, so the code after the block reports exactly that one. For example, if iv_image
        // exists but tv_content_Lock does not, the message names tv_content_Lock.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tv_content_Lock;
            TextView tvContentLock = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLock == null) {
                break missingId;
            }
            id = R.id.tv_content_Lock_Time;
            TextView tvContentLockTime = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLockTime == null) {
                break missingId;
            }
            id = R.id.tv_Go_back;
            TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBack == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ContentLockBottomSheetBinding((ConstraintLayout) rootView, ivImage, tvContentLock, tvContentLockTime, tvGoBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
