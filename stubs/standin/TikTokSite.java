// Stand-in for TikTok (www.tiktok.com, vm.tiktok.com, api2.musical.ly): video pages and the no-watermark address.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;

/**
 * A video page for the media file named by the link's last path segment, with the videoObject script (its
 * contentUrl is the file) and the __NEXT_DATA__ script; /aweme/...?video_id=ID gives the file of that id, and
 * /media/ the files themselves.
 */
public class TikTokSite implements WebStandIn.Site {
    @Override
    public void answer(WebStandIn server, HttpExchange exchange, String path, String body) throws IOException {
        String trimmed = path.replaceFirst("/$", "");
        boolean aweme = path.startsWith("/aweme/");
        File file = server.find(aweme ? WebStandIn.param(exchange.getRequestURI().getRawQuery(), "video_id")
                : trimmed.substring(trimmed.lastIndexOf('/') + 1));
        if (file == null || aweme || path.startsWith("/media/")) {
            server.sendFile(exchange, file);
            return;
        }
        server.send(exchange, 200, "text/html", "<html><body>"
                + "<script id=\"videoObject\" type=\"application/ld+json\">{\"contentUrl\":\""
                + server.mediaUrl(exchange, file) + "\"}</script>"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\">{\"page\":\"" + trimmed + "\"}</script>"
                + "</body></html>");
    }
}
