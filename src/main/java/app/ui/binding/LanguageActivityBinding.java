/*
 * Binds the language screen's layout through the data binding library, passing its toolbar, two
 * guidelines and recycler view up to ToolbarRecyclerBinding and keeping the root ConstraintLayout
 * itself. The static id table tells mapBindings which views to collect into a five-slot array, and
 * the constructor unpacks that array before marking the binding dirty. mDirtyFlags is read and
 * written under the instance lock: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without applying any values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.rios.aeqhq.R;

public class LanguageActivityBinding extends ToolbarRecyclerBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.guide_start, 2);
    sViewsWithIds.put(R.id.guide_end, 3);
    sViewsWithIds.put(R.id.language_rv, 4);
  }
  /**
   * Starts with every bit set, so a new binding reports pending work even before invalidateAll
   * runs.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public LanguageActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LanguageActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must follow the superclass constructor: slot 3 (guide_end) goes before slot 2
    // (guide_start).
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapBindings has used it, before setRootTag records this binding
    // on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a non-zero flag marks the binding dirty so hasPendingBindings() reports pending work until executeBindings()
        // clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
