package co.classplus.app.data.model.liveClasses;

/** A tutor or faculty member a live class can be assigned to. */
public class AssigneeData {
    /**
     * Boxed, so an id the server omits stays null instead of turning into 0.
     */
    private Integer userId;
    private String name;
    private Integer tutorId;

    public Integer getUserId() { return userId; }
    public String getName() { return name; }
    public Integer getTutorId() { return tutorId; }
    /** The name the live-session request sends as assigneeName. */
    public String getAssigneeName() { return name; }
}
