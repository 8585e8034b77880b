// Stand-in for the 100ms video SDK's room role (the SDK is not served): its name.
package live.hms.video.sdk.models.role;

public class HMSRole {
    private final String name;

    public HMSRole(String name) { this.name = name; }

    public String getName() { return name; }
}
