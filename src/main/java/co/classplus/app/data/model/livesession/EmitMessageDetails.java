/*
 * Built once through the constructor and never changed; no getter reads it back here.
 */
package co.classplus.app.data.model.livesession;

/** The text of a live chat message the user sends; userType 3 is a tutor, 1 a student. */
public class EmitMessageDetails {
    private int userType;
    private String messageText;

    public EmitMessageDetails(int userType, String messageText) {
        this.userType = userType;
        this.messageText = messageText;
    }
}
