/*
 * Data-binding implementation that shows two String variables in two TextViews. setTitle and
 * setSubtitle store a value, set a dirty bit and request a rebind. executeBindings later copies
 * only the dirty values into leftText and rightText. No view is mapped by id, so sViewsWithIds is
 * null and mapBindings fills a three-slot array.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextPairBindingImpl extends TitleSubtitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks subtitle, 0x2 marks title, and 0x4 marks a full invalidation. -1 sets all of
     * them until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public TextPairBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 still refreshes both texts, because each mask in executeBindings
            // includes that bit.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 9, the same id that setVariable routes to setTitle.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setTitle((String) variable);
        } else if (17 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are bound here, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleValue = this.subtitle;
        java.lang.String titleValue = this.title;
        // After setTitle alone the flags are 0x2, so 0x2 & 0x5 is 0 and only leftText is updated.
        // After invalidateAll the flags are 0x4, and both masks are nonzero.
        long dirtyFlagsSubtitle = dirtyFlags & 0x5L;
        long dirtyFlagsTitle = dirtyFlags & 0x6L;

        if ((dirtyFlagsTitle) != 0) {
            TextViewBindingAdapter.setText(this.leftText, titleValue);
        }
        if ((dirtyFlagsSubtitle) != 0) {
            TextViewBindingAdapter.setText(this.rightText, subtitleValue);
        }
    }
}
