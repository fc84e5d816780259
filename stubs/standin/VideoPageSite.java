// Stand-in for the ShareChat, Facebook, Likee, Roposo and Snack Video post pages: a page whose meta tag names the media file.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;

/**
 * A post's page for the media file named by the link's last path segment (404 when there is none), naming the
 * file's address in the meta property each source's code reads, and under /media/ the file itself, on the same host.
 */
public class VideoPageSite implements WebStandIn.Site {
    public final String property;

    public VideoPageSite(String property) {
        this.property = property;
    }

    @Override
    public void answer(WebStandIn server, HttpExchange exchange, String path, String body) throws IOException {
        File file = server.find(path.substring(path.lastIndexOf('/') + 1));
        if (path.startsWith("/media/") || file == null) {
            server.sendFile(exchange, file);
            return;
        }
        server.send(exchange, 200, "text/html", "<html><head><meta property=\"" + property + "\" content=\""
                + server.mediaUrl(exchange, file) + "\"></head><body></body></html>");
    }
}
