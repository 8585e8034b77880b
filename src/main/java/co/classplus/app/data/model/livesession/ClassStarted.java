/*
 * Only reflection can fill these fields, since there are no setters or constructor arguments. The
 * flags are primitive booleans, so a missing key leaves false, which reads as that feature
 * switched on.
 */
package co.classplus.app.data.model.livesession;

/** "class_started": the stream and what the tutor has turned off. */
public class ClassStarted {
    private String sessionId;
    private String streamKey;
    private String cdnUrl;
    private boolean isVideoDisabled;
    private boolean isAudioDisabled;
    private boolean isChatDisabled;

    public String getSessionId() { return sessionId; }
    public String getStreamKey() { return streamKey; }
    public String getCdnUrl() { return cdnUrl; }
    public boolean isVideoDisabled() { return isVideoDisabled; }
    public boolean isAudioDisabled() { return isAudioDisabled; }
    public boolean isChatDisabled() { return isChatDisabled; }
}
