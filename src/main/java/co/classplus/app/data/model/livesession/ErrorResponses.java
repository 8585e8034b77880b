/*
 * Both fields are final and set only by the constructor, so an instance never changes once it is
 * built.
 */
package co.classplus.app.data.model.livesession;

/** A failed live-session call as the screens show it: the server's message and a code. */
public class ErrorResponses {
    private final String message;
    private final int code;

    public ErrorResponses(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() { return message; }
    public int getCode() { return code; }
}
