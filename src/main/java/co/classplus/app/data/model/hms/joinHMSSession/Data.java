/*
 * Carries the request body for joining a live session: the user, the session key, whether the user
 * joins as tutor, the unread count, base URL, metadata string, device type and organisation id.
 * The constructor sets every field once, and there are no getters, so only reflection-based
 * serialisation reads them.
 */
package co.classplus.app.data.model.hms.joinHMSSession;

/** The body of the 100ms join call (POST v1/100ms/joinSession), in the order JoinHmsSessionViewModel fills it. */
public class Data {
    private String userId;
    private String sessionKey;
    private boolean isTutor;
    private String unreadCount;
    private String baseUrl;
    private String metaData;
    private String deviceType;
    private int orgId;

    public Data(String userId, String sessionKey, boolean isTutor, String unreadCount, String baseUrl, String metaData,
                String deviceType, int orgId) {
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.isTutor = isTutor;
        this.unreadCount = unreadCount;
        this.baseUrl = baseUrl;
        this.metaData = metaData;
        this.deviceType = deviceType;
        this.orgId = orgId;
    }
}
