/*
 * The fields are boxed Integers, so a missing key stays null. Compare them with a number after a
 * null check, because unboxing null throws NullPointerException.
 */
package co.classplus.app.data.model.livesession;

/** "liveConversationDetails": the session's toggles as they stand (1 on, 0 off; absent when unknown). */
public class LiveConversationDetails {
    private Integer audioEnabled;
    private Integer videoEnabled;
    private Integer studentChatStatus;

    public Integer getAudioEnabled() { return audioEnabled; }
    public Integer getVideoEnabled() { return videoEnabled; }
    public Integer getStudentChatStatus() { return studentChatStatus; }
}
