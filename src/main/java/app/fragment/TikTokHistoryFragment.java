package app.fragment;

import app.util.AppUtils;

import java.io.File;

/**
 * Lists AppUtils.tiktokFolder like the WhatsApp tab lists its folder.
 */
public class TikTokHistoryFragment extends WhatsappHistoryFragment {

    @Override
    public File folder() {
        return AppUtils.tiktokFolder;
    }
}
