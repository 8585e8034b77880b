/*
 * Abstract data-binding base for a layout with two guidelines, a toolbar and a RecyclerView; of
 * these views only the RecyclerView is kept as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                     Guideline guidelineStart, Guideline guidelineEnd, RecyclerView recyclerView, Toolbar toolbar) {
        // The binding component, root and observable field count pass up to ViewDataBinding
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
