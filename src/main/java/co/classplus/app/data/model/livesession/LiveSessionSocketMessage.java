/*
 * The payload keeps the sender and text one level down, so callers go through getMessageDetails,
 * which returns null when that object is missing.
 */
package co.classplus.app.data.model.livesession;

/** A "message" the live-class socket delivers: who sent what, and when (GMT). */
public class LiveSessionSocketMessage {
    private MessageDetails messageDetails;

    public MessageDetails getMessageDetails() { return messageDetails; }

    /**
     * Static, so it can be created without an outer LiveSessionSocketMessage instance.
     */
    public static class MessageDetails {
        private String _conversationId;
        private int userId;
        private String userName;
        private String userImageUrl;
        private int userType;
        private String messageText;
        /**
         * The GMT time as text; parse it and convert it to local time before showing it.
         */
        private String messageTime;

        public String get_conversationId() { return _conversationId; }
        public int getUserId() { return userId; }
        public String getUserName() { return userName; }
        public String getUserImageUrl() { return userImageUrl; }
        public int getUserType() { return userType; }
        public String getMessageText() { return messageText; }
        public String getMessageTime() { return messageTime; }
    }
}
