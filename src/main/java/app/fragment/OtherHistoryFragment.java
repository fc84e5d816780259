/*
 * Lists the files in the folder for other downloads and opens a tapped item in FullViewActivity.
 * On each resume and each pull-to-refresh, loadFiles rereads AppUtils.otherFolder and installs a
 * fresh adapter. A tap passes the entire list plus the position, so the viewer can move between
 * entries. Attaching to anything other than a GalleryActivity fails at the casts in onAttach and
 * onResume.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import java.util.Arrays;

public class OtherHistoryFragment extends Fragment implements ItemClickListener {
    public GalleryActivity activity;
    //adapter and model
    public ArrayList<File> files;
    /**
     * Rebuilt on each successful load, not refreshed in place; items are bound with this fragment
     * as the click listener.
     */
    public FileAdapter adapter;
    //binding
    public FileListBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("m");
        }
    }

    //fragment onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //instantiate binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadFiles();
            // The reload finishes before this line because loadFiles is synchronous, so the
            // refresh indicator is cleared immediately.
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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GalleryActivity) context;
    }

    @Override
    public void onItemClick(int position, File path) {
        Intent imageIntent = new Intent(activity, FullViewActivity.class);
        // Same extra keys as the image and video lists, so FullViewActivity reads the list and
        // position the same way for all three.
        imageIntent.putExtra("ImageDataFile", files);
        imageIntent.putExtra("Position", position);
        activity.startActivity(imageIntent);
    }

    public final void loadFiles() {
        // A null result, from a missing or unreadable folder, skips the update and leaves the last
        // list shown; before any successful load, files stays null. Entry order is not sorted.
        File[] fileList = AppUtils.otherFolder.listFiles();
        if (fileList != null) {
            files = new ArrayList<>();
            files.addAll(Arrays.asList(fileList));
            adapter = new FileAdapter(activity, files, this);
            binding.rvFileList.setAdapter(adapter);
        }
    }
}
