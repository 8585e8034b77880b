/*
 * Only reflection fills the server fields, since there are no constructor arguments or setters for
 * them; isSelected alone is set on the device.
 */
package co.classplus.app.data.model.livesession;

/** One option of a live-session poll, with its share of the votes once results are in. */
public class OptionData {
    /** The option's position in the poll, as the server sends it ("1", "2", ...). */
    private String index;
    private String text;
    private String name;
    /** Percent of the votes, 0 to 100. */
    private Integer percentInt;
    /** Number of votes. */
    private Integer selection;
    /** Whether this user picked it (kept on the device only). */
    private transient boolean isSelected;

    public String getIndex() { return index; }
    public String getText() { return text; }
    public String getName() { return name; }
    public Integer getPercentInt() { return percentInt; }
    public Integer getSelection() { return selection; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
