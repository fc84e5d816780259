package app.downloader.core.model;

import java.util.List;

/**
 * The media API's answer for a tweet: the addresses of its media, none when the tweet has no media.
 */
public class TweetResponse {
    public List<String> media;
}
