package app.downloader.core.api;

import android.content.Context;

import com.google.gson.Gson;

import app.downloader.core.model.TweetResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

/**
 * Talks to the media services: each call is an observable that, once subscribed, makes the request and reads the
 * JSON answer into the given type.
 */
public class ApiClient {
    public static Context context;

    public static class Holder {
        public static final Service service = new Service();

        public static Service getService() {
            return service;
        }
    }

    public static class Service {

        /**
         * GETs the url (or POSTs the form when there is one), with the cookie when there is one. A status other than
         * 200 ends the observable in an error.
         */
        public <T> Observable<T> fetch(String url, String form, String cookie, Type type) {
            return Observable.fromCallable(() -> {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (cookie != null) {
                    connection.setRequestProperty("Cookie", cookie);
                }
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                if (connection.getResponseCode() != 200) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    return new Gson().<T>fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), type);
                }
            });
        }

        /** Asks the media API at url about the tweet whose id is data. */
        public Observable<TweetResponse> request(String url, String data) {
            return fetch(url, "id=" + data, null, TweetResponse.class);
        }
    }
}
