/*
 * The fragment's view is built in onCreateView, and the folder is read again on every resume and
 * on each pull-to-refresh. Each read replaces the files list and sets a new FileAdapter over it,
 * with this fragment as the click listener. A tap hands the whole list and the tapped position to
 * FullViewActivity. Subclasses change only folder(). onAttach sets activity before the first load,
 * and the adapter needs it.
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
import java.util.Arrays;

/**
 * Lists AppUtils.whatsappFolder and opens a tapped file in the full view; the host is a GalleryActivity.
 */
public class WhatsappHistoryFragment extends Fragment implements ItemClickListener {

    /**
     * Set in onCreateView. loadFiles dereferences it, so files can load only once the view exists.
     */
    public FileListBaseBinding binding;
    /**
     * Rows keep the order listFiles returned, which Java leaves unspecified. No sorting is done.
     */
    public ArrayList<File> files;
    public FileAdapter adapter;
    public GalleryActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        // loadFiles runs synchronously on the main thread, so the spinner can be cleared right
        // after it returns.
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

    /** The folder this tab lists; the TikTok and Twitter tabs list theirs. */
    public File folder() {
        return AppUtils.whatsappFolder;
    }

    public final void loadFiles() {
        // A missing folder lists as null: the list on screen stays as it was.
        File[] dirFiles = folder().listFiles();
        if (dirFiles != null) {
            files = new ArrayList<>(Arrays.asList(dirFiles));
            // A fresh adapter on every load, rather than changing the old one's data, so the rows
            // always match the current files list.
            adapter = new FileAdapter(activity, files, this);
            binding.rvFileList.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host other than GalleryActivity fails here with a ClassCastException.
        activity = (GalleryActivity) context;
    }

    @Override
    public void onItemClick(int position, File file) {
        Intent intent = new Intent(activity, FullViewActivity.class);
        // The ArrayList travels as a Serializable extra. Position indexes into this same list, so
        // the full view opens the tapped file.
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("Position", position);
        activity.startActivity(intent);
    }
}
