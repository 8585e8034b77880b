package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.rios.aeqhq.R;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The binding of item_inline_video that DataBinderMapperImpl makes: its player view; the layout
 * binds no variables.
 */
public class InlineVideoItemBindingImpl extends InlineVideoItemBinding {

    public InlineVideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (PlayerView) root.findViewById(R.id.playerView));
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
