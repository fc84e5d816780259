package app.downloader.core.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.minezo.freeonlinevideodownloader.R;

import app.databinding2.NoResultListBinding;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Lists the image statuses WhatsApp keeps on external storage; a pull lists the folder again.
 */
public class ImagesFragment extends Fragment {
    // VideosFragment lists the videos of the same folder
    public boolean video;
    public ArrayList<File> files;
    public NoResultListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whatsapp_image, container, false);
        // loadFiles runs synchronously, so the spinner can stop as soon as it returns.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadFiles();
            binding.swipeRefresh.setRefreshing(false);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    public final void loadFiles() {
        files = new ArrayList<>();
        File[] fileList = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (fileList != null) {
            for (File file : fileList) {
                // The folder holds both kinds, and a .nomedia file that has no type.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                if (type != null && type.startsWith(video ? "video/" : "image/")) {
                    files.add(file);
                }
            }
        }
        binding.tvNoResult.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvFileList.setAdapter(new StatusAdapter(getActivity(), files, video));
    }
}
