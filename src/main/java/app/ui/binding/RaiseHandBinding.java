/*
 * Binds a raise-hand row whose two text views are fed by setTitle and setSubtitle. Each setter
 * stores its string, sets its own dirty bit under the lock, announces a property ID and requests a
 * rebind. executeBindings takes and clears the bits and writes only the text views whose bit, or
 * the invalidate-all bit, is set. Field names cross over: the setTitle value is kept in
 * subtitleText and shown in tvPrimary, and the setSubtitle value is kept in titleText and shown in
 * tvSecondary.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.rios.aeqhq.R;

public  class RaiseHandBinding  extends TextItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes    =   null;
    public static final SparseIntArray sViewsWithIds    =   new SparseIntArray();

    // dirty bits: 0x1 titleText, 0x2 subtitleText, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    static  {
        // Views found by ID go to slots 3 and 4, slot 0 holds the root, and slots 1 and 2 hold the
        // tagged text views: five slots in all.
        sViewsWithIds.put(R.id.llRaiseHandBG, 3);
        sViewsWithIds.put(R.id.ivInfo, 4);
    }

    public  RaiseHandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root,5,includes, sViewsWithIds));
    }

    public RaiseHandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals swap the field names back, so the local subtitleText holds the setSubtitle
        // value.
        String subtitleText     =   titleText;
        String titleText        =   this.subtitleText;
        long temp = dirtyFlags & 0x5L;
        // After only setTitle the flags are 0x2. 0x2 & 0x6 is nonzero, so tvPrimary is set, while
        // 0x2 & 0x5 is 0, so tvSecondary keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrimary   ,titleText);
        }

        if (temp != 0) {
            TextViewBindingAdapter.setText(this.tvSecondary, subtitleText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks (0x5 and 0x6), so a full invalidation rewrites both text views.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

}
