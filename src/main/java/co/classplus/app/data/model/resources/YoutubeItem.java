/*
 * Gson maps a video's JSON into nested objects: a snippet with title, broadcast state and
 * thumbnails, and content details with the duration. Callers reach the medium thumbnail's URL
 * through getSnippet().getThumbnails().getMediumVal().getUrl(). Any link in that chain is null
 * when the JSON lacks that object.
 */
package co.classplus.app.data.model.resources;

import com.google.gson.annotations.SerializedName;

/** One video as the server's link check describes it; Gson fills it. */
public class YoutubeItem {

    /** The snippet's liveBroadcastContent values. */
    public enum LIVE_VIDEO_OPTIONS {
        /**
         * Each constant carries the lowercase text the server sends. A state is checked by
         * comparing getValue() with Snippet.getLiveBroadcastContent(), not by the constant's name.
         */
        LIVE("live"), UPCOMING("upcoming"), NONE("none");

        private final String value;

        LIVE_VIDEO_OPTIONS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private Snippet snippet;
    private ContentDetails contentDetails;

    public Snippet getSnippet() {
        return snippet;
    }

    public ContentDetails getContentDetails() {
        return contentDetails;
    }

    public static class Snippet {
        private String title;
        private String liveBroadcastContent;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getLiveBroadcastContent() {
            return liveBroadcastContent;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        /**
         * Gson reads the JSON key "medium" into mediumVal. Other thumbnail sizes in the JSON have
         * no field here and are dropped.
         */
        @SerializedName("medium")
        private Thumbnail mediumVal;

        public Thumbnail getMediumVal() {
            return mediumVal;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ContentDetails {
        private String duration;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
