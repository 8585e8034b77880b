// Stand-in for the 100ms video SDK's error (the SDK is not served by any registry): what a room
// action that failed reports.
package live.hms.video.error;

public class HMSException extends Exception {
    private final String description;

    public HMSException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() { return description; }
}
