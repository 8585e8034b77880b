package co.classplus.app.data.model.enquiry;

/** A follow-up choice the follow-up spinner offers: its name and its icon. */
public class EnquiryFollowup {

    /**
     * With no setters and no constructor, these fields are filled only reflectively, as Gson does.
     */
    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
