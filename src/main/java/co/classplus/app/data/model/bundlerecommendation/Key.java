/*
 * Decodes one recommended course with its display parts; Label and the nested Tag each carry text
 * and colour strings. The prices mix types: price is an Integer, while discount and finalPrice are
 * Floats. All three are read as sent, and nothing here relates one to another.
 */
package co.classplus.app.data.model.bundlerecommendation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One course of a recommended bundle: its id, name, description, price label, tag, image and prices. */
public class Key {

    /**
     * A primitive int, so the id reads 0 when the key is absent.
     */
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("courseDescription") private String courseDescription;
    @Expose @SerializedName("label") private Label label;
    @Expose @SerializedName("tag") private Tag tag;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    /**
     * Each price is boxed and can be null when its key is missing; unbox only after a null check.
     */
    @Expose @SerializedName("price") private Integer price;
    @Expose @SerializedName("discount") private Float discount;
    @Expose @SerializedName("finalPrice") private Float finalPrice;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCourseDescription() { return courseDescription; }
    public Label getLabel() { return label; }
    public Tag getTag() { return tag; }
    public String getImageUrl() { return imageUrl; }
    public Integer getPrice() { return price; }
    public Float getDiscount() { return discount; }
    public Float getFinalPrice() { return finalPrice; }

    /** The corner tag a recommended course shows, with its colours. */
    public static class Tag {
        /**
         * All four values stay raw strings; nothing here parses or checks the colours.
         */
        @Expose @SerializedName("text") private String text;
        @Expose @SerializedName("color") private String color;
        @Expose @SerializedName("bgColor") private String bgColor;
        @Expose @SerializedName("bgTriangleColor") private String bgTriangleColor;

        public String getText() { return text; }
        public String getColor() { return color; }
        public String getBgColor() { return bgColor; }
        public String getBgTriangleColor() { return bgTriangleColor; }
    }
}
