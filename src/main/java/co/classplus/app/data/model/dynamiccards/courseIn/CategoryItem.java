/*
 * Stores one selectable category row as Gson reads it, where parentId refers to another item's id.
 * setIsSelected is the only setter, so picking a row changes this object in place and leaves the
 * other fields as sent.
 */
package co.classplus.app.data.model.dynamiccards.courseIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One category or sub-category the user can pick: its id, parent, name, icon and whether it is picked (1). */
public class CategoryItem {

    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("parentId") private Integer parentId;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("iconUrl") private String iconUrl;
    /**
     * Boxed Integer: when the key is absent it is null, which is neither 0 nor 1, and unboxing it
     * throws.
     */
    @Expose @SerializedName("isSelected") private Integer isSelected;

    public Integer getId() { return id; }
    public Integer getParentId() { return parentId; }
    public String getName() { return name; }
    public String getIconUrl() { return iconUrl; }
    public Integer getIsSelected() { return isSelected; }
    public void setIsSelected(Integer isSelected) { this.isSelected = isSelected; }
}
