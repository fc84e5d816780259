// Stand-in for Instagram (www.instagram.com): post JSON, stories tray, sign-in page and media, built from the media folder.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * - /p/<shortcode>/?__a=1 (any path ending in the shortcode): the post whose media file has that base name, e.g.
 *   abc123.jpg or abc123.mp4 (a video). A file named private_* is a private post: it needs the session cookie.
 * - /api/v1/feed/reels_tray/: the stories tray, one reel per user for the files named story_<user>_<anything>,
 *   the user's picture being the reel's first file. Needs the session cookie.
 * - /accounts/login/: the sign-in page. /media/<file>: the file.
 * The session cookie is "ds_user_id=<id>; sessionid=<sid>" with both non-empty; without it the answer is 403.
 */
public class InstagramSite implements WebStandIn.Site {
    static final Pattern STORY = Pattern.compile("story_([^_]+)_.*");

    @Override
    public void answer(WebStandIn server, HttpExchange exchange, String path, String body) throws IOException {
        String name = path.replaceFirst("/$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        boolean session = cookie != null && cookie.matches(".*ds_user_id=[^;]+.*") && cookie.matches(".*sessionid=[^;]+.*");
        File file = server.find(name);
        if (path.startsWith("/media/")) {
            server.sendFile(exchange, file);
        } else if (path.equals("/accounts/login/")) {
            server.send(exchange, 200, "text/html", "<html><body><form method=\"post\"><input name=\"username\">"
                    + "<input name=\"password\" type=\"password\"><button>Log in</button></form></body></html>");
        } else if (path.equals("/api/v1/feed/reels_tray/")) {
            if (!session) {
                server.send(exchange, 403, "application/json", "{\"message\":\"login_required\"}");
                return;
            }
            Map<String, JsonArray> reels = new TreeMap<>();
            File[] files = server.media.listFiles();
            Arrays.sort(files);
            for (File story : files) {
                Matcher matcher = STORY.matcher(story.getName());
                if (matcher.matches()) {
                    reels.computeIfAbsent(matcher.group(1), user -> new JsonArray()).add(media(server, exchange, story));
                }
            }
            JsonArray tray = new JsonArray();
            reels.forEach((username, items) -> {
                JsonObject user = new JsonObject();
                user.addProperty("username", username);
                user.addProperty("full_name", username.toUpperCase());
                user.addProperty("profile_pic_url", items.get(0).getAsJsonObject().get("display_url").getAsString());
                JsonObject reel = new JsonObject();
                reel.add("user", user);
                reel.add("items", items);
                tray.add(reel);
            });
            JsonObject answer = new JsonObject();
            answer.add("tray", tray);
            server.send(exchange, 200, "application/json", answer.toString());
        } else if (file == null || !"1".equals(WebStandIn.param(exchange.getRequestURI().getRawQuery(), "__a"))) {
            server.send(exchange, 404, "application/json", "{}");
        } else if (file.getName().startsWith("private_") && !session) {
            server.send(exchange, 403, "application/json", "{\"message\":\"login_required\"}");
        } else {
            JsonObject graphql = new JsonObject();
            graphql.add("shortcode_media", media(server, exchange, file));
            JsonObject answer = new JsonObject();
            answer.add("graphql", graphql);
            server.send(exchange, 200, "application/json", answer.toString());
        }
    }

    /** A photo or video as posts and stories name it. */
    static JsonObject media(WebStandIn server, HttpExchange exchange, File file) {
        JsonObject media = new JsonObject();
        boolean video = file.getName().endsWith(".mp4");
        media.addProperty("is_video", video);
        media.addProperty("display_url", server.mediaUrl(exchange, file));
        if (video) {
            media.addProperty("video_url", server.mediaUrl(exchange, file));
        }
        return media;
    }
}
