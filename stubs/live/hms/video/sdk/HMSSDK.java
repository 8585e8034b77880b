// Stand-in for the 100ms video SDK's room client (the SDK is not served by any registry): no video
// room runs. It holds the room's roles and its local peer, and keeps what the app sends through it
// (metadata, broadcast, group and direct messages, role changes), each reported sent at once.
package live.hms.video.sdk;

import java.util.ArrayList;
import java.util.List;
import live.hms.video.sdk.models.HMSLocalPeer;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.role.HMSRole;

public class HMSSDK {
    private final List<HMSRole> roles = new ArrayList<>();
    private final HMSLocalPeer localPeer = new HMSLocalPeer();
    /** What was sent: "metadata", "broadcast", "group", "direct" or "role", then its details. */
    public final List<Object[]> sent = new ArrayList<>();

    public List<HMSRole> getRoles() { return roles; }

    public HMSLocalPeer getLocalPeer() { return localPeer; }

    public void changeMetadata(String metadata, HMSActionResultListener listener) {
        sent.add(new Object[]{"metadata", metadata});
        listener.onSuccess();
    }

    public void sendBroadcastMessage(String message, String type, HMSMessageResultListener listener) {
        sent.add(new Object[]{"broadcast", message, type});
        listener.onSuccess(new HMSMessage(message, type));
    }

    public void sendGroupMessage(String message, String type, List<HMSRole> roles, HMSMessageResultListener listener) {
        sent.add(new Object[]{"group", message, type, roles});
        listener.onSuccess(new HMSMessage(message, type));
    }

    public void sendDirectMessage(String message, String type, HMSPeer peer, HMSMessageResultListener listener) {
        sent.add(new Object[]{"direct", message, type, peer});
        listener.onSuccess(new HMSMessage(message, type));
    }

    /**
     * force is ignored and not recorded here; in the SDK, a change without force asks the peer to
     * accept it.
     */
    public void changeRole(HMSPeer peer, HMSRole role, boolean force, HMSActionResultListener listener) {
        sent.add(new Object[]{"role", peer, role});
        listener.onSuccess();
    }
}
