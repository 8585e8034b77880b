// Stand-in for the data-binding runtime's androidx.databinding.ViewDataBinding (not served by the
// registry): maps a layout's views into the slots of a generated binding and runs its bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    private boolean mPendingRebind;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebind = () -> {
        synchronized (this) { mPendingRebind = false; }
        executePendingBindings();
    };

    /**
     * This stub ignores the binding component and the local field count; the library's constructor
     * keeps the component and uses the count to size the binding's field listeners.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * In this stub the owner is only stored; the library also observes the owner's lifecycle, so
     * that bindings held back while it was not started run once it starts.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public void unbind() {
        ROOT_BINDINGS.remove(mRoot);
    }

    /** Schedules executePendingBindings on the main thread, unless the owner is not started. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        MAIN.post(mRebind);
    }

    /**
     * Does nothing in this stub; in the library the binding is observable and this notifies its
     * registered property-change callbacks.
     */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /**
     * The stub records the binding in a weak map keyed by the view; the library stores it in the
     * view's tag instead.
     */
    protected void setRootTag(View view) {
        ROOT_BINDINGS.put(view, this);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) other.executeBindings();
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Puts the root into slot 0, each view tagged "binding_N" into slot N, each view whose id is in
     * viewsWithIds into its slot, and each included layout (its root tagged "layout/NAME_0") into
     * the slot its parent's include entry gives, bound through DataBindingUtil.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(Object component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagStr = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tagStr != null && tagStr.startsWith("binding_")) {
            index = Integer.parseInt(tagStr.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && includes.layouts[index] != null
                    && child.getTag() instanceof String
                    && ((String) child.getTag()).startsWith("layout/")) {
                String name = ((String) child.getTag()).substring("layout/".length());
                if (name.endsWith("_0")) name = name.substring(0, name.length() - 2);
                String[] names = includes.layouts[index];
                boolean included = false;
                for (int k = 0; k < names.length; k++) {
                    if (names[k].equals(name)) {
                        int slot = includes.indexes[index][k];
                        if (bindings[slot] == null) {
                            bindings[slot] = DataBindingUtil.bind((DataBindingComponent) component,
                                    child, includes.layoutIds[index][k]);
                        }
                        included = true;
                        break;
                    }
                }
                if (included) continue;
            }
            mapBindings(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** The layouts included under each slot: names, the slots they fill and their layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
