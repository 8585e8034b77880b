/*
 * Binds an item layout with a ConstraintLayout root holding an included added-image layout and two
 * text views. inflate inflates it detached, adds it to the parent if asked, and calls bind. bind
 * finds the three children in order, wraps the included one with AddedSceneImageBinding.bind, and
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class SceneImageItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AddedSceneImageBinding rootAddedImage;

    /**
     * Found under R.id.tv_add_image.
     */
    public final TextView addImageText;

    /**
     * Found under R.id.tv_size.
     */
    public final TextView sizeText;

    public SceneImageItemBinding(
        ConstraintLayout root,
        AddedSceneImageBinding rootAddedImage,
        TextView addImageText,
        TextView sizeText
    ) {
        this.root = root;
        this.rootAddedImage = rootAddedImage;
        this.addImageText = addImageText;
        this.sizeText = sizeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SceneImageItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Takes the parent for layout params but keeps attachToRoot false, so bind gets the item
        // root. attachToParent true needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_add_scene_image_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SceneImageItemBinding bind(android.view.View rootView) {
        // id holds the view being looked up, for the error message below
        int id;
        missingId: {
            id = R.id.root_added_image;
            android.view.View rootAddedImage = ViewBindings.findChildViewById(rootView, id);
            if (rootAddedImage == null) {
                break missingId;
            }
            // Called before the text lookups, so the nested binding is built even when a later
            // lookup then fails.
            AddedSceneImageBinding rootAddedImageBinding = AddedSceneImageBinding.bind(rootAddedImage);

            id = R.id.tv_add_image;
            TextView addImageText = ViewBindings.findChildViewById(rootView, id);
            if (addImageText == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            return new SceneImageItemBinding(
                (ConstraintLayout) rootView,
                rootAddedImageBinding,
                addImageText,
                sizeText
            );
        }
        // A missing tv_size, for example, reports id/tv_size after both earlier lookups passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
