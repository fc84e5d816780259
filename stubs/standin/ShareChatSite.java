// Stand-in for ShareChat (sharechat.com): a post's page names its video in og:video:secure_url.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;

/** A post page for the media file named by the link's last path segment, and the files under /media/. */
public class ShareChatSite implements WebStandIn.Site {
    @Override
    public void answer(WebStandIn server, HttpExchange exchange, String path, String body) throws IOException {
        File file = server.find(path.substring(path.lastIndexOf('/') + 1));
        if (file == null || path.startsWith("/media/")) {
            server.sendFile(exchange, file);
            return;
        }
        server.send(exchange, 200, "text/html", "<html><head><meta property=\"og:video:secure_url\" content=\""
                + server.mediaUrl(exchange, file) + "\"></head><body></body></html>");
    }
}
