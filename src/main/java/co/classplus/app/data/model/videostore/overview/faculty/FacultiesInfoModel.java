package co.classplus.app.data.model.videostore.overview.faculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One faculty of a course as its overview lists them: id, name and picture; the faculty list adds whether they are active (1). */
public class FacultiesInfoModel {
    /**
     * Boxed, so a missing id stays null; check it before unboxing.
     */
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("image") private String image;
    /**
     * It has a getter and no setter; a list that omits it leaves it null, so unboxing can throw.
     */
    @Expose @SerializedName("isActive") private Integer isActive;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public Integer getIsActive() { return isActive; }
}
