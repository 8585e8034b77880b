/*
 * Binds a quiz layout rooted in a ScrollView through ScrollContentBinding, with no data variables
 * to evaluate. mapBindings fills an 11-slot array using viewsWithIds, and the second constructor
 * casts each slot for the superclass, then marks the binding dirty. dirtyFlags is guarded by the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.app.R;

public class QuizBinding  extends ScrollContentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view ID to its slot in the array mapBindings builds, where slot 0 is the root and
     * has no entry. Example: R.id.option_rv maps to 7, so bindings[7] is cast to RecyclerView.
     */
    public static final SparseIntArray viewsWithIds;


    public long dirtyFlags = -1L;
    static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.constraint_layout, 1);
        viewsWithIds.put(R.id.title_tv, 2);
        viewsWithIds.put(R.id.timer_tv, 3);
        viewsWithIds.put(R.id.close_iv, 4);
        viewsWithIds.put(R.id.divider, 5);
        viewsWithIds.put(R.id.question_tv, 6);
        viewsWithIds.put(R.id.option_rv, 7);
        viewsWithIds.put(R.id.max_group, 8);
        viewsWithIds.put(R.id.left_guide, 9);
        viewsWithIds.put(R.id.right_guide, 10);
    }

    public QuizBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, the root at 0 plus ten IDs at 1 to 10, so adding a view needs a
        // new index and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the work as done.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public QuizBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (View) bindings[5]
                , (Guideline) bindings[9]
                , (ScrollView) bindings[0]
                , (Group) bindings[8]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (Guideline) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the tag on the scroll root, then setRootTag ties the root to this binding so the
        // binding can be found from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
