// Stand-in for the 100ms video SDK's local peer (the SDK is not served): its audio and video
// tracks, which only remember whether they are muted.
package live.hms.video.sdk.models;

public class HMSLocalPeer extends HMSPeer {
    private final Track audioTrack = new Track();
    private final Track videoTrack = new Track();

    public Track getAudioTrack() { return audioTrack; }

    public Track getVideoTrack() { return videoTrack; }

    public static class Track {
        private boolean mute;

        public void setMute(boolean mute) { this.mute = mute; }

        public boolean isMute() { return mute; }
    }
}
