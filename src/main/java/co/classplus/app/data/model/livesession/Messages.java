/*
 * Each row comes from one of three constructors that chain to the full one, and the shorter ones
 * only fill in defaults. After construction, only isAllowed can change, through setAllowed.
 */
package co.classplus.app.data.model.livesession;

/**
 * One row of the live room's chat: a message, a hand raise (type 93) or a chat on/off notice
 * (type 98). messageType is otherwise the ordinal of chat.MessageType.
 */
public class Messages {
    private String name;
    private String message;
    private String time;
    private int messageType;
    private String connectionID;
    private boolean isAllowed;
    private String imageUrl;
    private boolean isTutor;

    /**
     * This form sets no image and no tutor: imageUrl is null and isTutor is false.
     */
    public Messages(String name, String message, String time, int messageType, String connectionID, boolean isAllowed) {
        this(name, message, time, messageType, connectionID, isAllowed, null, false);
    }

    /**
     * This form keeps the given image but still marks the sender as not a tutor.
     */
    public Messages(String name, String message, String time, int messageType, String connectionID, boolean isAllowed, String imageUrl) {
        this(name, message, time, messageType, connectionID, isAllowed, imageUrl, false);
    }

    public Messages(String name, String message, String time, int messageType, String connectionID, boolean isAllowed, String imageUrl, boolean isTutor) {
        this.name = name;
        this.message = message;
        this.time = time;
        this.messageType = messageType;
        this.connectionID = connectionID;
        this.isAllowed = isAllowed;
        this.imageUrl = imageUrl;
        this.isTutor = isTutor;
    }

    public String getName() { return name; }
    public String getMessage() { return message; }
    public String getTime() { return time; }
    /**
     * For a plain message the value is an ordinal of chat.MessageType, so reordering that enum
     * changes what existing values mean.
     */
    public int getMessageType() { return messageType; }
    public String getConnectionID() { return connectionID; }
    public boolean isAllowed() { return isAllowed; }
    /**
     * The one mutator; every other field stays as the constructor set it.
     */
    public void setAllowed(boolean allowed) { isAllowed = allowed; }
    public String getImageUrl() { return imageUrl; }
    public boolean isTutor() { return isTutor; }
}
