package app.models;

/**
 * A post's "?__a=1" answer: its media, and whether that is a video.
 */
public class PostResponse {
    public Graphql graphql;

    public static class Graphql {
        public Media shortcode_media;
    }

    /** One photo or video, of a post or of a story. */
    public static class Media {
        public boolean is_video;
        public String display_url;
        public String video_url;
    }
}
