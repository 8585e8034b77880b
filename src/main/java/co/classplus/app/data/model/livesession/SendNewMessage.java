/*
 * The constructor sets all seven fields and no setter exists; only sessionId, message, user and
 * sent_at have getters.
 */
package co.classplus.app.data.model.livesession;

/** A chat message of a live session, as the live-class socket sends and gets it ("update_chat", "chat_msgs"). */
public class SendNewMessage {
    private String userId;
    private String sessionId;
    private String message;
    private User user;
    /**
     * The send time as text, which callers must parse before sorting or showing it.
     */
    private String sent_at;
    private String connectionId;
    private boolean isPinned;

    public SendNewMessage(String userId, String sessionId, String message, User user, String sent_at, String connectionId, boolean isPinned) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.message = message;
        // The sender's id, name and image as a User; null when not given.
        this.user = user;
        this.sent_at = sent_at;
        this.connectionId = connectionId;
        this.isPinned = isPinned;
    }

    public String getSessionId() { return sessionId; }
    public String getMessage() { return message; }
    public User getUser() { return user; }
    public String getSent_at() { return sent_at; }
}
