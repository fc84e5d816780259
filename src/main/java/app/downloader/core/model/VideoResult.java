package app.downloader.core.model;

/**
 * The media API's answer for a TikTok link: the address of its video.
 */
public class VideoResult {
    public String url;
}
