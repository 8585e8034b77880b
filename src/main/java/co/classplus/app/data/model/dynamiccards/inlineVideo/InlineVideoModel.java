/*
 * Holds the inline video card as Gson reads it. A title and a view-all action sit over a list of
 * ContentBaseModel videos, and two numeric flags set how those videos play and how they are laid
 * out.
 */
package co.classplus.app.data.model.dynamiccards.inlineVideo;

import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.data.model.dynamiccards.CTAModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The inline video card: title, view-all link, whether its videos play by themselves (1) and run vertically (1), and its videos. */
public class InlineVideoModel {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("viewAll") private CTAModel viewAll;
    /**
     * Boxed flags: a missing key leaves null, which differs from 0 and throws if unboxed.
     */
    @Expose @SerializedName("autoPlay") private Integer autoPlay;
    @Expose @SerializedName("isVertical") private Integer isVertical;
    @Expose @SerializedName("contents") private ArrayList<ContentBaseModel> contents;

    public String getTitle() { return title; }
    public CTAModel getViewAll() { return viewAll; }
    public Integer getAutoPlay() { return autoPlay; }
    public Integer getIsVertical() { return isVertical; }
    public ArrayList<ContentBaseModel> getContents() { return contents; }
}
