// Stand-in for the 100ms video SDK's room peer (the SDK is not served by any registry): a
// participant of the video room, its name, role, the app's user id and the metadata JSON it carries.
package live.hms.video.sdk.models;

import live.hms.video.sdk.models.role.HMSRole;

public class HMSPeer {
    /**
     * Nothing sets these here, so each getter gives null; the SDK fills them from the room.
     */
    private String name;
    private HMSRole hmsRole;
    private String customerUserID;
    private String metadata;

    public String getName() { return name; }

    public HMSRole getHmsRole() { return hmsRole; }

    public String getCustomerUserID() { return customerUserID; }

    public String getMetadata() { return metadata; }
}
