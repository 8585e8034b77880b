/*
 * The constructor sets all three fields; only value has a getter, and nothing here reads mik or
 * _conversationId.
 */
package co.classplus.app.data.model.livesession;

/** A toggle of the live-class socket (tutor audio, video, students' chat, end): 1 on, 0 off. */
public class LiveSessionSocketCommonMessage {
    private int value;
    private String mik;
    private String _conversationId;

    public LiveSessionSocketCommonMessage(int value, String mik, String _conversationId) {
        this.value = value;
        this.mik = mik;
        this._conversationId = _conversationId;
    }

    public int getValue() { return value; }
}
