/*
 * One class carries every kind of participant event, so code that reads event must check eventType
 * first. The constructor sets all eight fields and no setter exists, so an instance never changes
 * after it is built.
 */
package co.classplus.app.data.model.livesession;

/**
 * A participant event of the live-class socket ("student_events"): eventType says what (93 hand
 * raise, 98 students' chat, 102 a permission, 106 video, 108 audio, 155 left), event carries its
 * option or text.
 */
public class Events {
    private String userId;
    private String sessionId;
    private String event;
    private int eventType;
    private boolean isAllowed;
    private int userType;
    private String name;
    private String connectionID;

    /**
     * Arguments go in field order. Note that userId and sessionId are text here, while User and
     * LiveSessionSocketMessage keep a user id as an int.
     */
    public Events(String userId, String sessionId, String event, int eventType, boolean isAllowed, int userType, String name, String connectionID) {
        this.userId = userId;
        this.sessionId = sessionId;
        this.event = event;
        this.eventType = eventType;
        this.isAllowed = isAllowed;
        this.userType = userType;
        this.name = name;
        this.connectionID = connectionID;
    }

    public String getUserId() { return userId; }
    public String getSessionId() { return sessionId; }
    public String getEvent() { return event; }
    public int getEventType() { return eventType; }
    public boolean isAllowed() { return isAllowed; }
    public int getUserType() { return userType; }
    public String getName() { return name; }
    public String getConnectionID() { return connectionID; }
}
