/*
 * Lists the entries of AppUtils.audioFolder in a RecyclerView inside a swipe-to-refresh layout,
 * shown within a GalleryActivity. loadFiles rebuilds the list and a new FileAdapter on each
 * onResume and on each pull-to-refresh, so the screen follows the folder's contents. Tapping an
 * item passes the whole list and the tapped position to FullViewActivity. The host has to be a
 * GalleryActivity, because both onAttach and onResume cast to it.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;
import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;

import app.adapter.FileAdapter;
import app.databinding2.FileListBaseBinding;
import app.listener.ItemClickListener;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

public class AudioHistoryFragment extends Fragment implements ItemClickListener {

    public FileListBaseBinding binding;
    public ArrayList<File> files;
    public FileAdapter adapter;
    public GalleryActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // loadFiles runs synchronously, so the refresh spinner can be stopped as soon as it
        // returns.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadFiles();
            binding.swipeRefresh.setRefreshing(false);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = (GalleryActivity) getActivity();
        loadFiles();
    }

    /**
     * listFiles returns null when the folder is missing or can't be read, and the previous list
     * and adapter are then kept. Entries are not filtered and come in file-system order. A new
     * adapter replaces the old one instead of being updated.
     */
    public final void loadFiles() {
        File[] dirFiles = AppUtils.audioFolder.listFiles();
        if (dirFiles != null) {
            files = new ArrayList<>();
            for (File file : dirFiles) {
                files.add(file);
            }

            adapter = new FileAdapter(activity, files, this);
            binding.rvFileList.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GalleryActivity) context;
    }

    @Override
    public void onItemClick(int position, File file) {

        Intent intent = new Intent(activity, FullViewActivity.class);
        // ArrayList and File are both Serializable, so the list travels as a Serializable extra,
        // and Position indexes into it.
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("Position", position);
        activity.startActivity(intent);


    }


}
