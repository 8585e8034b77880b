/*
 * Only reflection can fill these fields. A missing "expected" stays false, which reads as an end
 * the tutor did not trigger.
 */
package co.classplus.app.data.model.livesession;

/** "class_ended": expected is false when the session ended without the tutor ending it. */
public class ClassEnded {
    private String sessionId;
    private boolean expected;

    public String getSessionId() { return sessionId; }
    public boolean getExpected() { return expected; }
}
