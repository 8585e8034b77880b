package co.classplus.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that shows the first trimLength characters of its text until it is expanded. */
public class ExpandableTextView extends AppCompatTextView {
    private CharSequence originalText;
    private int trimLength = 200;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
        setText(originalText);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(originalText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text == null ? "" : text;
        super.setText(isTrimmed() ? originalText.subSequence(0, trimLength) + "…" : originalText, type);
    }

    public int getTrimLength() { return trimLength; }

    public int getOriginalLength() { return originalText.length(); }

    /** Whether the text shown is cut short (collapsed and longer than trimLength). */
    public boolean isTrimmed() { return !expanded && originalText.length() > trimLength; }

    public boolean isExpanded() { return expanded; }

    public void toggle() {
        expanded = !expanded;
        setText(originalText);
    }
}
