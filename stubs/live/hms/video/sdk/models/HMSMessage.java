// Stand-in for the 100ms video SDK's room message (the SDK is not served): its text and type.
package live.hms.video.sdk.models;

public class HMSMessage {
    private final String message;
    private final String type;

    public HMSMessage(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() { return message; }

    public String getType() { return type; }
}
