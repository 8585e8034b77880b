/*
 * Abstract data binding for an inline video item whose layout holds a single PlayerView. The
 * one-argument inflate uses the default binding component and delegates to the two-argument form.
 * That form inflates item_inline_video with no parent and without attaching it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.rios.aeqhq.R;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class InlineVideoItemBinding extends ViewDataBinding {
    public final PlayerView playerView;

    public InlineVideoItemBinding(Object obj, View view, int i, PlayerView playerView) {
        super(obj, view, i);
        this.playerView = playerView;
    }

    public static InlineVideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InlineVideoItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the inflated root gets no layout params from
        // a container.
        return (InlineVideoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inline_video, null, false, component);
    }
}
