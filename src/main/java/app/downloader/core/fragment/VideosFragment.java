package app.downloader.core.fragment;

/**
 * Lists the video statuses: the images tab's list, of the other kind.
 */
public class VideosFragment extends ImagesFragment {

    public VideosFragment() {
        video = true;
    }
}
