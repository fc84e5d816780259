package app.models.instagram;

import app.models.PostResponse;

import java.util.List;

/**
 * The stories tray: one reel per user, with the user and the reel's media.
 */
public class StoriesResponse {
    public List<Reel> tray;

    public static class Reel {
        public User user;
        public List<PostResponse.Media> items;
    }

    public static class User {
        public String username;
        public String full_name;
        public String profile_pic_url;
    }
}
