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

/**
 * Binds the language screen layout; sViewsWithIds maps view ids to slots in the bindings array.
 */
public class LanguageActivityBinding extends ToolbarRecyclerBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.i_2 sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes read in the constructor below; slot 0 is the root.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.guide_start, 2);
    sViewsWithIds.put(R.id.guide_end, 3);
    sViewsWithIds.put(R.id.language_rv, 4);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public LanguageActivityBinding(@NonNull androidx.databinding.e_2 bindingComponent, @NonNull View root) {
    // The 5 is the array size: the root plus the four ids mapped above.
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LanguageActivityBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag keeps the root from being treated as a still-unbound view.
    this.mboundView0.setTag(null);
    H(root);
    u();
  }

  @Override
  public boolean s() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void l() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public void u() {
    synchronized(this) {
        // Setting a non-zero flag marks the binding dirty so s() reports pending work until l()
        // clears it.
        mDirtyFlags = 0x1L;
    }
    C();
  }

}
