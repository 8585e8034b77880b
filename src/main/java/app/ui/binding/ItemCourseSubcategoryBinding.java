package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

/**
 * The root card is the only container. The single text child is the only other view exposed.
 */
public final class ItemCourseSubcategoryBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView subcategory;

    /**
     * cardSubcategory is the same object as rootView and is not stored separately.
     */
    public ItemCourseSubcategoryBinding(@NonNull CardView rootView, @NonNull TextView subcategory,
            @NonNull CardView cardSubcategory) {
        this.rootView = rootView;
        this.subcategory = subcategory;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_subcategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The subcategory id is looked up and cast to TextView. A view with that id of another
     * type fails with a ClassCastException, not the missing-view error.
     */
    @NonNull
    public static ItemCourseSubcategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.subcategory;
            TextView subcategory = ViewBindings.findChildViewById(rootView, id);
            if (subcategory == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws.
            CardView cardSubcategory = (CardView) rootView;

            return new ItemCourseSubcategoryBinding((CardView) rootView, subcategory,
                    cardSubcategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
