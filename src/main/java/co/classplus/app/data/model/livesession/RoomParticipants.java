/*
 * Holds one mutable record per participant: it is built by one of two constructors and then
 * updated in place by setters as mute, hand-raise and duplicate-tutor state changes. The live
 * SDK's HMSPeer stays in memory only, while metaData is serialized with the rest. The class has no
 * logic, so keeping the flags consistent falls to the code that calls the setters.
 */
package co.classplus.app.data.model.livesession;

import co.classplus.app.data.model.hms.HmsStudentMetaData;
import live.hms.video.sdk.models.HMSPeer;

/**
 * A participant of a live room as the tutor's participant list shows it: muted or allowed to
 * speak, a pending hand raise and its status (the ordinal of chat.MessageType), userType 0 for a
 * tutor and 1 for a student.
 */
public class RoomParticipants {
    private String name;
    private String connectionID;
    private int image;
    private boolean isMuted;
    private boolean isHandRaiseRequested;
    /**
     * An ordinal of chat.MessageType, so reordering that enum changes what a stored value means;
     * setRequestStatus updates it in place.
     */
    private int requestStatus;
    private int userType;
    private int uniqueID;
    private String hmsUniqueID;
    /** Null while no hand raise is pending or answered. */
    private Boolean isHandRaiseStatusAccepted;
    /**
     * transient, so serializing a participant drops the peer, and a deserialized copy holds null
     * here.
     */
    private transient HMSPeer peer;
    private HmsStudentMetaData metaData;
    private String imageUrl;
    /** How many times a tutor with this id is in the room (a tutor may join from two devices). */
    private int countDuplicateTutorSpecific;

    public RoomParticipants(String name, String connectionID, int image, boolean isMuted, boolean isHandRaiseRequested,
                            int requestStatus, int userType, int uniqueID, String hmsUniqueID,
                            boolean isHandRaiseStatusAccepted, HMSPeer peer, HmsStudentMetaData metaData) {
        // Chains to the full constructor with imageUrl null, so getPeerImageUrl returns null for
        // participants built this way.
        this(name, connectionID, image, isMuted, isHandRaiseRequested, requestStatus, userType, uniqueID, hmsUniqueID,
                isHandRaiseStatusAccepted, peer, metaData, null);
    }

    public RoomParticipants(String name, String connectionID, int image, boolean isMuted, boolean isHandRaiseRequested,
                            int requestStatus, int userType, int uniqueID, String hmsUniqueID,
                            boolean isHandRaiseStatusAccepted, HMSPeer peer, HmsStudentMetaData metaData, String imageUrl) {
        this.name = name;
        this.connectionID = connectionID;
        this.image = image;
        this.isMuted = isMuted;
        this.isHandRaiseRequested = isHandRaiseRequested;
        this.requestStatus = requestStatus;
        this.userType = userType;
        this.uniqueID = uniqueID;
        this.hmsUniqueID = hmsUniqueID;
        // The constructor takes a primitive boolean and boxes it, so a new instance holds TRUE or
        // FALSE; null comes only from setHandRaiseStatusAccepted.
        this.isHandRaiseStatusAccepted = isHandRaiseStatusAccepted;
        this.peer = peer;
        this.metaData = metaData;
        this.imageUrl = imageUrl;
    }

    public String getName() { return name; }
    public String getConnectionID() { return connectionID; }
    public int getParticipantImage() { return image; }
    public boolean isMuted() { return isMuted; }
    public void setMuted(boolean muted) { isMuted = muted; }
    public boolean isHandRaiseRequested() { return isHandRaiseRequested; }
    public void setHandRaiseRequested(boolean handRaiseRequested) { isHandRaiseRequested = handRaiseRequested; }
    public int getRequestStatus() { return requestStatus; }
    public void setRequestStatus(int requestStatus) { this.requestStatus = requestStatus; }
    public int getUserType() { return userType; }
    public int getUniqueID() { return uniqueID; }
    public String getHmsUniqueID() { return hmsUniqueID; }
    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException once it has
     * been set to null.
     */
    public Boolean isHandRaiseStatusAccepted() { return isHandRaiseStatusAccepted; }
    public void setHandRaiseStatusAccepted(Boolean accepted) { isHandRaiseStatusAccepted = accepted; }
    public HMSPeer getHmsPeer() { return peer; }
    public HmsStudentMetaData getStudentMetaData() { return metaData; }
    public String getPeerImageUrl() { return imageUrl; }
    public int getCountDuplicateTutorSpecific() { return countDuplicateTutorSpecific; }
    public void setCountDuplicateTutorSpecific(int count) { countDuplicateTutorSpecific = count; }
}
