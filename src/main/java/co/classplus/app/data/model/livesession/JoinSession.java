/*
 * Only reflection can fill these fields, since there are no setters or constructor arguments;
 * absent keys leave the text fields null.
 */
package co.classplus.app.data.model.livesession;

/** A participant joining a live session ("student_joined"). */
public class JoinSession {
    private String sessionId;
    private String uid;
    private String name;
    private String connectionID;
    private String imageUrl;
    /**
     * A missing key leaves false, the same as a participant who is not a tutor.
     */
    private boolean isTutor;

    public String getSessionId() { return sessionId; }
    public String getUid() { return uid; }
    public String getName() { return name; }
    public String getConnectionID() { return connectionID; }
    public String getImageUrl() { return imageUrl; }
    public boolean isTutor() { return isTutor; }
}
