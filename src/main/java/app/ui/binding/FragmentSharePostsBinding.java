/*
 * Data-binding class for the share-posts fragment layout; it passes the layout's views up to
 * PostersFragmentBinding and tracks only a dirty flag. The constructor maps the inflated tree into
 * an array by view id, hands the views to the superclass, tags the root and then marks everything
 * dirty. executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.rios.aeqhq.R;

public class FragmentSharePostsBinding extends PostersFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 holds the root, so there
   * are 8 slots for 7 ids.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.emptyStateLayout, 1);
    viewIdMap.put(R.id.share_title, 2);
    viewIdMap.put(R.id.edit_share_post, 3);
    viewIdMap.put(R.id.viewDivider, 4);
    viewIdMap.put(R.id.rvFilters, 5);
    viewIdMap.put(R.id.swipeRefreshLayout, 6);
    viewIdMap.put(R.id.postersRecyclerView, 7);
  }

  /**
   * Bit set of pending work: -1 until the constructor runs invalidateAll, 1 after that, and 0 once
   * executeBindings has run. Each access is guarded by this.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final CoordinatorLayout rootLayout;

  public FragmentSharePostsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an 8-entry array using viewIdMap and sIncludes; sIncludes
    // is null, so no included layout is resolved through it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIdMap));
  }
  public FragmentSharePostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 is the count of observed local fields. The empty-state view in slot 1 is wrapped with
    // ImageTextBinding.bind when present and passed as null when absent.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (bindings[1] != null) ? ImageTextBinding.bind((View) bindings[1]) : null
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (SwipeRefreshLayout) bindings[6]
        , (View) bindings[4]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's tag before setRootTag(root) stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 marks a single rebind as pending, and requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
