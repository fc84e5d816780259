/*
 * Shows WhatsApp status files as rows with a thumbnail, taken as a video frame or a downsampled
 * picture according to one flag set for the whole list. The download control on a row copies that
 * file, under its own name, into AppUtils.whatsappFolder and reports the outcome in a toast.
 */
package app.downloader.core.fragment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.minezo.freeonlinevideodownloader.R;

import app.databinding2.DownloadItemBinding;
import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Rows of WhatsApp statuses; a row's download control copies its file to the gallery's WhatsApp folder.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<File> files;
    /**
     * Fixed for the whole list, so every row is drawn either as a video or as a picture.
     */
    public final boolean video;

    public StatusAdapter(Activity activity, ArrayList<File> files, boolean video) {
        this.activity = activity;
        this.files = files;
        this.video = video;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.items_whatsapp_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File file = files.get(position);
        // Statuses are full-size pictures; a quarter of each side is plenty for a row.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A 1080x1920 picture is decoded at 270x480.
        options.inSampleSize = 4;
        // ThumbnailUtils returns null for a video it can't read, and decodeFile does the same for
        // a picture, leaving the thumbnail empty.
        holder.binding.thumbnail.setImageBitmap(video
                ? ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MINI_KIND)
                : BitmapFactory.decodeFile(file.getPath(), options));
        holder.binding.playButton.setVisibility(video ? View.VISIBLE : View.GONE);
        // The lambda keeps the file of this bind, so the control saves the file the row shows.
        holder.binding.downloadText.setOnClickListener(v -> save(file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void save(File file) {
        // The copy keeps the status's file name, so saving one status twice targets the same path.
        File copy = new File(AppUtils.whatsappFolder, file.getName());
        // The input stream closes whether the copy succeeds or fails.
        try (InputStream in = new FileInputStream(file)) {
            AppUtils.copy(in, copy);
            AppUtils.showToast(activity, activity.getString(R.string.download_done) + " " + copy.getPath());
        } catch (IOException e) {
            AppUtils.showToast(activity, activity.getString(R.string.download_failed));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final DownloadItemBinding binding;

        public ViewHolder(DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
