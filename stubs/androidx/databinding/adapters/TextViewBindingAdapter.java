// Stand-in for the data-binding runtime's androidx.databinding.adapters.TextViewBindingAdapter (not served by the registry).
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so the cursor and spans stay where they are. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Skips span-only changes, which the library applies.
        if (text != null && text.toString().equals(old.toString())) return;
        view.setText(text);
    }
}
