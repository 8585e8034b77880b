/*
 * Concrete data binding for a list layout built on SwipeListBinding. The first constructor maps
 * the inflated tree into a ten-slot array using sViewsWithIds. The second constructor wraps slots
 * 2 and 3 in their included-layout bindings, casts the other slots to their view types and passes
 * them to the superclass. It then marks the binding dirty and requests a rebind. The class
 * declares no variables, so executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MyVideosBinding extends SwipeListBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 0 and 1, which the constructor
   * reads as the two layouts, are not in this table.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(co.rios.aeqhq.R.id.cv_my_videos, 2);
    sViewsWithIds.put(co.rios.aeqhq.R.id.emptyStateLayout, 3);
    sViewsWithIds.put(co.rios.aeqhq.R.id.share_title, 4);
    sViewsWithIds.put(co.rios.aeqhq.R.id.edit_share_post, 5);
    sViewsWithIds.put(co.rios.aeqhq.R.id.viewDivider, 6);
    sViewsWithIds.put(co.rios.aeqhq.R.id.rvFilters, 7);
    sViewsWithIds.put(co.rios.aeqhq.R.id.swipeRefreshLayout, 8);
    sViewsWithIds.put(co.rios.aeqhq.R.id.rv_templates, 9);
  }
  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final ConstraintLayout constraintLayout;

  public MyVideosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the length of the array, covering slots 0 through 9, and 9 is the highest index the
    // second constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public MyVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable fields are tracked. For the included
    // layouts in slots 2 and 3, a present view is wrapped by that layout's bind, and an absent one
    // becomes null instead of an exception.
    super(bindingComponent, root, 0
        , bindings[2] != null ? IncludedLayoutBinding.bind((View) bindings[2]) : null
        , (TextView) bindings[5]
        , bindings[3] != null ? ImageTextBinding.bind((View) bindings[3]) : null
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[4]
        , (SwipeRefreshLayout) bindings[8]
        , (View) bindings[6]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag left on the view during mapping, so the tag does not remain on the view after
    // the binding is created.
    this.coordinatorLayout.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because there is only one thing to mark dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
