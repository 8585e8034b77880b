package co.classplus.app.data.model.liveClasses;

/** A tutor or faculty member a live class can be assigned to. */
public class AssigneeData {
    private Integer userId;
    private String name;

    public Integer getUserId() { return userId; }
    public String getName() { return name; }
}
