// Stand-in for the media API (media-api.example/v2/index.php): names the media of a tweet or of a TikTok link.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A form with id=TWEET_ID answers {"media":[url]}, one with url=TIKTOK_LINK answers {"url":url}, for the media file
 * named by the tweet id or by the number after "/video/" in the link; anything else is 404. /media/ gives the files.
 */
public class MediaApiSite implements WebStandIn.Site {
    @Override
    public void answer(WebStandIn server, HttpExchange exchange, String path, String body) throws IOException {
        if (path.startsWith("/media/")) {
            server.sendFile(exchange, server.find(path.substring(7)));
            return;
        }
        String tweet = WebStandIn.param(body, "id");
        String link = WebStandIn.param(body, "url");
        // Only a full video link carries the id; short links are left to the app's own page parsing.
        Matcher video = Pattern.compile("/video/(\\d+)").matcher(link != null ? link : "");
        File file = tweet != null ? server.find(tweet) : video.find() ? server.find(video.group(1)) : null;
        if (file == null) {
            server.send(exchange, 404, "application/json", "{\"error\":\"no such media\"}");
        } else if (tweet != null) {
            server.send(exchange, 200, "application/json", "{\"media\":[\"" + server.mediaUrl(exchange, file) + "\"]}");
        } else {
            server.send(exchange, 200, "application/json", "{\"url\":\"" + server.mediaUrl(exchange, file) + "\"}");
        }
    }
}
