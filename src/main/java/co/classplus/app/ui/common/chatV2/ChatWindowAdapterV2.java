package co.classplus.app.ui.common.chatV2;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The chat window's message rows, each kept under its message id so that deleted ones can be taken out. */
public class ChatWindowAdapterV2 {
    /**
     * Each child row of this layout carries its message id as the view tag.
     */
    private final LinearLayout rows;

    public ChatWindowAdapterV2(LinearLayout rows) {
        this.rows = rows;
    }

    /**
     * The tag set here is what removeMessages matches against, so it must stay the message id.
     */
    public void addMessage(String messageId, String text) {
        TextView row = new TextView(rows.getContext());
        row.setText(text);
        row.setTag(messageId);
        rows.addView(row);
    }

    /**
     * An empty id list removes nothing; ids not shown are ignored.
     */
    public void removeMessages(List<String> messageIds) {
        // The loop walks from the last child down, so removing a row never shifts a row still to
        // be checked. With rows a, b, c and b removed at index 1, index 0 still holds a.
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            // The tag is compared with the ids through equals.
            if (messageIds.contains(rows.getChildAt(i).getTag())) rows.removeViewAt(i);
        }
    }
}
