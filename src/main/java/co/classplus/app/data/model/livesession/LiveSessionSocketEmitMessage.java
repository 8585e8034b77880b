/*
 * Built only through the constructor and never read back here. The user's text sits in the nested
 * EmitMessageDetails, alongside the conversation id, mik, type and the isLiveChat flag.
 */
package co.classplus.app.data.model.livesession;

/** A "message" the user sends on the live-class socket. */
public class LiveSessionSocketEmitMessage {
    private String _conversationId;
    private EmitMessageDetails messageDetails;
    private String mik;
    private String type;
    private boolean isLiveChat;

    public LiveSessionSocketEmitMessage(String _conversationId, EmitMessageDetails messageDetails, String mik, String type, boolean isLiveChat) {
        this._conversationId = _conversationId;
        this.messageDetails = messageDetails;
        this.mik = mik;
        this.type = type;
        this.isLiveChat = isLiveChat;
    }
}
