/*
 * Parsed from the server's tag list or built through the three-argument constructor. isSelected is
 * the only field that can be changed afterwards.
 */
package co.classplus.app.data.model.grow.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A filter chip of the marketing screens: its id, label and whether it is picked. */
public class MarketingFilterTag {

    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("isSelected") private boolean isSelected;

    /**
     * Gson builds the object with this constructor and then sets the fields.
     */
    public MarketingFilterTag() {
    }

    public MarketingFilterTag(int id, String name, boolean isSelected) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
}
