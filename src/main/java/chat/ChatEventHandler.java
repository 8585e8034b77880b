/*
 * Applies a chat socket event to a ChatWindowAdapterV2. A delete event, matched in any letter
 * case, removes the listed message ids, and the method reports whether it did so.
 */
package chat;

import co.classplus.app.data.model.chatV2.events.MessageSocketEvent;
import co.classplus.app.ui.common.chatV2.ChatWindowAdapterV2;

import java.util.List;

public class ChatEventHandler {
    public static boolean handleDeleteEvent(MessageSocketEvent data, ChatWindowAdapterV2 adapter) {
        if (data == null || data.getType() == null)
            return false;

        String type = data.getType().toLowerCase();
        List<String> idList = data.getMessageIdList();

        // Other event types, and delete events with a null or empty id list, return false and
        // leave the adapter untouched.
        if ("delete".equals(type) && idList != null && !idList.isEmpty()) {
            adapter.removeMessages(idList);
            return true;
        }
        return false;
    }
}
