package co.classplus.app.data.model.videostore.overview.faculty;

/** One faculty permission's text and whether the faculty member has it. */
public class FacultyPermissionTextModel {

    private String permissionText;
    /**
     * Set once in the constructor with no setter; build a new object to change it.
     */
    private boolean isAllowed;

    public FacultyPermissionTextModel(String permissionText, boolean isAllowed) {
        this.permissionText = permissionText;
        this.isAllowed = isAllowed;
    }

    public String getPermissionText() {
        return permissionText;
    }

    public boolean isAllowed() {
        return isAllowed;
    }
}
