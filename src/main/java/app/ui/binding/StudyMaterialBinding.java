/*
 * Binds a study material list row. inflate expands item_study_material, and bind looks up seven
 * required children and casts the root to LinearLayout. The binding keeps the root, the chevron
 * and options icons, the tags layout, and three text views for folder name, folder owner and tags.
 * The first missing id ends binding with a NullPointerException naming it.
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

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyMaterialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView chevronIcon;

    /**
     * Bound from iv_options; any click handling is set by the caller.
     */
    @NonNull
    public final ImageView optionsIcon;

    /**
     * Bound from ll_tags, separate from tagsText, which comes from tv_tags.
     */
    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final TextView folderNameText;

    @NonNull
    public final TextView folderOwnerText;

    @NonNull
    public final TextView tagsText;

    /**
     * folderLayout and tagsLayout are adjacent LinearLayout parameters, and the three text
     * parameters share TextView. The order must match bind's call, since swapped arguments still
     * compile.
     */
    public StudyMaterialBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevronIcon,
                                 @NonNull ImageView optionsIcon, @NonNull LinearLayout folderLayout,
                                 @NonNull LinearLayout tagsLayout, @NonNull TextView folderNameText,
                                 @NonNull TextView folderOwnerText, @NonNull TextView tagsText) {
        this.rootView = rootView;
        this.chevronIcon = chevronIcon;
        this.optionsIcon = optionsIcon;
        this.tagsLayout = tagsLayout;
        this.folderNameText = folderNameText;
        this.folderOwnerText = folderOwnerText;
        this.tagsText = tagsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, letting parent only shape the layout params. addView attaches
     * when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static StudyMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_study_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyMaterialBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // Lookups follow the constructor order. With ll_folder absent, for example, id stays
        // R.id.ll_folder, the message names it, and ll_tags onward are not searched.
        missingId: {
            id = R.id.iv_chevron_right;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.iv_options;
            ImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
            if (optionsIcon == null) {
                break missingId;
            }

            // ll_folder must exist for binding to succeed; it is passed to the constructor as
            // folderLayout.
            id = R.id.ll_folder;
            LinearLayout folderLayout = ViewBindings.findChildViewById(rootView, id);
            if (folderLayout == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.tv_folder_name;
            TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
            if (folderNameText == null) {
                break missingId;
            }

            id = R.id.tv_folder_owner;
            TextView folderOwnerText = ViewBindings.findChildViewById(rootView, id);
            if (folderOwnerText == null) {
                break missingId;
            }

            id = R.id.tv_tags;
            TextView tagsText = ViewBindings.findChildViewById(rootView, id);
            if (tagsText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new StudyMaterialBinding((LinearLayout) rootView, chevronIcon, optionsIcon, folderLayout,
                tagsLayout, folderNameText, folderOwnerText, tagsText);
        }
        // Reached only by break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
