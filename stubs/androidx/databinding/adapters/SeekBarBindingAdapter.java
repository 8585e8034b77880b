// Stand-in for the data-binding runtime's androidx.databinding.adapters.SeekBarBindingAdapter (not served by the registry).
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) view.setProgress(progress);
    }
}
