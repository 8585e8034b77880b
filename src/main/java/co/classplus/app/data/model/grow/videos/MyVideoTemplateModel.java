/*
 * One of the user's marketing videos, as MyVideosTemplatesModel lists it or
 * CreateVideoTemplateResponseModel returns it. No field has a setter. status is boxed and may be
 * null, and comparing it to 1 with == unboxes it, which throws a NullPointerException on null.
 */
package co.classplus.app.data.model.grow.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One marketing video of the user; status 1 is ready, any other value still processing. Gson fills it. */
public class MyVideoTemplateModel implements Serializable {

    @Expose @SerializedName("videoId") private String videoId;
    @Expose @SerializedName("status") private Integer status;
    @Expose @SerializedName("videoTitle") private String videoTitle;
    @Expose @SerializedName("videoUrl") private String videoUrl;
    @Expose @SerializedName("shareText") private String shareText;
    @Expose @SerializedName("thumbnailUrl") private String thumbnailUrl;

    public String getVideoId() { return videoId; }
    public Integer getStatus() { return status; }
    public String getVideoTitle() { return videoTitle; }
    public String getVideoUrl() { return videoUrl; }
    public String getShareText() { return shareText; }
    public String getThumbnailUrl() { return thumbnailUrl; }

}
