package co.classplus.app.data.model.grow.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A video template's form: the template it fills, its title and thumbnail, its text fields and its
 * scenes' image slots; Gson fills it.
 */
public class TemplateForm {

    @Expose @SerializedName("themeId") private String themeId;
    @Expose @SerializedName("teamId") private String teamId;
    @Expose @SerializedName("templateId") private String templateId;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("thumbnailUrl") private String thumbnailUrl;
    /**
     * Either list is null when the response omits it; neither defaults to an empty list.
     */
    @Expose @SerializedName("variables") private ArrayList<Variable> variables;
    @Expose @SerializedName("scenes") private ArrayList<Scene> scenes;

    public String getThemeId() { return themeId; }
    public String getTeamId() { return teamId; }
    public String getTemplateId() { return templateId; }
    public String getTitle() { return title; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public ArrayList<Variable> getVariables() { return variables; }
    /**
     * Returns the list itself rather than a copy, so changes to a scene are seen by every holder
     * of this form.
     */
    public ArrayList<Scene> getScenes() { return scenes; }
}
