package co.classplus.app.data.model.videostore.overview.faculty;

/** A faculty member's id and whether to make them active (1) or not (0). */
public class UpdateFacultyModel {

    private int id;
    /**
     * Plain int, and the constructor checks nothing, so values other than 1 and 0 pass through as
     * given.
     */
    private int active;

    public UpdateFacultyModel(int id, int active) {
        this.id = id;
        this.active = active;
    }

    public int getId() {
        return id;
    }

    public int getActive() {
        return active;
    }
}
