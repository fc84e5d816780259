// Stand-in for the web services the app talks to (downloaders' pages and APIs, image hosts): one local HTTP and HTTPS server.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves, from a folder of media files, the pages and JSON each source's code parses, built from those files and the
 * request, and the files themselves. The app's URLs stay as written: the JVM resolves their host names to 127.0.0.1
 * through the hosts file named by -Djdk.net.hosts.file, and the certificate made here at start, for every name in that
 * file, is trusted through javax.net.ssl.trustStore. One server per JVM, on ports 80 and 443.
 */
public class WebStandIn {

    /** Answers the requests for one host name. */
    public interface Site {
        void answer(WebStandIn server, HttpExchange exchange, String path, String body) throws IOException;
    }

    public static WebStandIn running;

    public final Map<String, Site> sites = new HashMap<>();
    public File media;

    public WebStandIn(File media) {
        this.media = media;
        // Each source registers the host names its code fetches.
        sites.put("www.instagram.com", new InstagramSite());
        sites.put("www.facebook.com", new VideoPageSite("og:video"));
        sites.put("likee.video", new VideoPageSite("og:video"));
        sites.put("www.roposo.com", new VideoPageSite("og:video"));
        sites.put("www.snackvideo.com", new VideoPageSite("og:video"));
        sites.put("sharechat.com", new VideoPageSite("og:video:secure_url"));
        sites.put("www.tiktok.com", new TikTokSite());
        sites.put("vm.tiktok.com", new TikTokSite());
        sites.put("api2.musical.ly", new TikTokSite());
        sites.put("media-api.example", new MediaApiSite());
    }

    /** Starts the one server of this JVM on first use, then points it at the given folder. */
    public static synchronized WebStandIn start(File media) throws Exception {
        if (running == null) {
            WebStandIn server = new WebStandIn(media);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(server.sslContext()));
            for (HttpServer s : new HttpServer[]{http, https}) {
                s.createContext("/", exchange -> server.handle(exchange));
                s.start();
            }
            running = server;
        }
        running.media = media;
        return running;
    }

    /** A key pair and certificate for every host name in the hosts file, made with the JDK's keytool. */
    public SSLContext sslContext() throws Exception {
        File store = File.createTempFile("standin", ".p12");
        store.delete();
        StringBuilder names = new StringBuilder("dns:localhost");
        for (String line : Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file")).toPath())) {
            String[] words = line.trim().split("\\s+");
            for (int i = 1; i < words.length && !line.trim().startsWith("#"); i++) {
                names.append(",dns:").append(words[i]);
            }
        }
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=standin", "-ext", "SAN=" + names,
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        // The app's connections trust this certificate alone, also where the JVM made its default one before.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
        trust.init(keyStore);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        return context;
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Site site = sites.get(host);
            if (site != null) {
                site.answer(this, exchange, path, body);
            } else {
                sendFile(exchange, find(path.substring(path.lastIndexOf('/') + 1)));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The media file with this name, or with this name before its extension; null if there is none. */
    public File find(String name) {
        name = URLDecoder.decode(name, StandardCharsets.UTF_8);
        File[] files = media.listFiles();
        if (files == null || name.isEmpty()) {
            return null;
        }
        for (File file : files) {
            String base = file.getName().replaceFirst("\\.[^.]*$", "");
            if (file.getName().equals(name) || base.equals(name)) {
                return file;
            }
        }
        return null;
    }

    /** Where this server gives the file, on the host and scheme the request came in on. */
    public String mediaUrl(HttpExchange exchange, File file) {
        String scheme = exchange instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http";
        return scheme + "://" + exchange.getRequestHeaders().getFirst("Host") + "/media/" + file.getName();
    }

    /** A query or form value of the request, or null. */
    public static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public void sendFile(HttpExchange exchange, File file) throws IOException {
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    public void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
