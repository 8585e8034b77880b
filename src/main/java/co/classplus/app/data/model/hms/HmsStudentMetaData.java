package co.classplus.app.data.model.hms;

/** A student's metadata in the video room (the JSON its peer carries). */
public class HmsStudentMetaData {
    /** A HandRaiseStatus name. */
    private String handraiseStatus;

    /**
     * Null when the peer's metadata has no handraiseStatus; check before mapping it to
     * HandRaiseStatus.
     */
    public String getHandraiseStatus() { return handraiseStatus; }
}
