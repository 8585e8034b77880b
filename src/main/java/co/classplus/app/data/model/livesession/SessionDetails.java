/*
 * Only reflection can fill both fields, and they stay null when the event lacks them.
 */
package co.classplus.app.data.model.livesession;

/** The "session_details" event of the live-class socket: the session and its stream key. */
public class SessionDetails {
    private String sessionId;
    private String streamKey;

    public String getSessionId() {
        return sessionId;
    }

    public String getStreamKey() {
        return streamKey;
    }
}
