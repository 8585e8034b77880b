package co.classplus.app.data.model.grow.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A video template's form: the template it fills and its title and thumbnail; Gson fills it. */
public class TemplateForm {

    @Expose @SerializedName("themeId") private String themeId;
    @Expose @SerializedName("teamId") private String teamId;
    @Expose @SerializedName("templateId") private String templateId;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("thumbnailUrl") private String thumbnailUrl;

    public String getThemeId() { return themeId; }
    public String getTeamId() { return teamId; }
    public String getTemplateId() { return templateId; }
    public String getTitle() { return title; }
    public String getThumbnailUrl() { return thumbnailUrl; }
}
