package app.fragment;

import app.util.AppUtils;

import java.io.File;

/**
 * Lists AppUtils.twitterFolder like the WhatsApp tab lists its folder.
 */
public class TwitterHistoryFragment extends WhatsappHistoryFragment {

    @Override
    public File folder() {
        return AppUtils.twitterFolder;
    }
}
