/*
 * Abstract data-binding base for a tabbed screen whose constructor receives a fragment container,
 * an image button and a TabLayout. It forwards only the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedContainerBinding extends ViewDataBinding {
    public TabbedContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView containerCbse, ImageButton ibTutorialVideo, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
