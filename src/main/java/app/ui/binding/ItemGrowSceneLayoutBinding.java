/*
 * Exposes the views of a list item rooted in a ConstraintLayout: a background image, a
 * RecyclerView for scene elements, a serial-number text and a TextView named verticalRuler.
 * inflate creates R.layout.item_grow_scene_layout and delegates to bind. bind checks five child
 * ids in order, including the background CardView, which is required but not kept as a field. Any
 * missing id stops the chain and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGrowSceneLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final RecyclerView rvSceneElements;

    @NonNull
    public final TextView tvSerialNumber;

    /**
     * Declared as a TextView, so the view with id vertical_ruler must be a TextView or a subclass
     * for bind's cast to succeed.
     */
    @NonNull
    public final TextView verticalRuler;

    public ItemGrowSceneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBackground,
            @NonNull ImageView ivBackground, @NonNull RecyclerView rvSceneElements,
            @NonNull TextView tvSerialNumber, @NonNull TextView verticalRuler) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.rvSceneElements = rvSceneElements;
        this.tvSerialNumber = tvSerialNumber;
        this.verticalRuler = verticalRuler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGrowSceneLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup at any step breaks out of this block with id still holding the id just
        // searched.
        missingId: {
            id = R.id.cv_background;
            // The CardView must exist for bind to succeed even though only the constructor
            // parameter receives it.
            CardView cvBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvBackground != null) {
                id = R.id.iv_background;
                ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivBackground != null) {
                    id = R.id.rv_scene_elements;
                    RecyclerView rvSceneElements = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvSceneElements != null) {
                        id = R.id.tv_serial_number;
                        TextView tvSerialNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSerialNumber != null) {
                            id = R.id.vertical_ruler;
                            TextView verticalRuler = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (verticalRuler != null) {
                                // The root is cast to ConstraintLayout only after all five
                                // children were found.
                                return new ItemGrowSceneLayoutBinding((ConstraintLayout) rootView, cvBackground,
                                        ivBackground, rvSceneElements, tvSerialNumber, verticalRuler);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking rv_scene_elements ends here with that resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGrowSceneLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grow_scene_layout, parent, false);
        // Attaching is done by addView after inflation, so the parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
