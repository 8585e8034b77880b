/*
 * The constructor sets both fields, and nothing here reads or changes them afterwards.
 */
package co.classplus.app.data.model.livesession;

/** "end_class", as the tutor sends it. */
public class EndClass {
    private String sessionId;
    private String streamKey;

    public EndClass(String sessionId, String streamKey) {
        this.sessionId = sessionId;
        this.streamKey = streamKey;
    }
}
