/*
 * Shows each file of the list as a card: name, a thumbnail and a play mark when isVideo holds.
 * loadBitmap builds the thumbnail, taking a video frame or a downsampled image, and
 * ImagePagerAdapter uses it as well at a larger size. A tap on a card hands its position and file
 * to the listener.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.GalleryActivity;

import app.databinding2.VideoItemBinding;
import app.listener.ItemClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * One card per downloaded file: its name, a thumbnail and, on videos, the play mark.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {
    public final GalleryActivity activity;
    /**
     * Read by position, and its size is the item count, so the caller must notify the adapter
     * after changing it.
     */
    public final ArrayList<File> files;
    public final ItemClickListener listener;

    public FileAdapter(GalleryActivity activity, ArrayList<File> files, ItemClickListener listener) {
        this.activity = activity;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.items_file_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        File file = files.get(position);
        holder.binding.fileName.setText(file.getName());
        holder.binding.playButton.setVisibility(isVideo(file) ? View.VISIBLE : View.GONE);
        // 320 is the longest side aimed for; the real size depends on loadBitmap's rounding.
        Bitmap bitmap = loadBitmap(file, 320);
        // Without a picture the layout's placeholder stays.
        if (bitmap != null) {
            holder.binding.thumbnail.setImageBitmap(bitmap);
        }
        // The lambda keeps the position and file of this bind; rebinding the holder replaces the
        // listener.
        holder.binding.rlMain.setOnClickListener(v -> listener.onItemClick(position, file));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    // The same test the full view's open and share buttons use.
    public static boolean isVideo(File file) {
        // The name only has to contain ".mp4" somewhere, not end with it.
        return file.getName().contains(".mp4");
    }

    /**
     * A video's first frame, or the image decoded at no more than about maxSize pixels a side;
     * null when the file can't be read.
     */
    public static Bitmap loadBitmap(File file, int maxSize) {
        if (isVideo(file)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                return retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                return null;
            } finally {
                // Release errors are swallowed so they can't replace the frame or null already
                // chosen.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the size into outWidth and outHeight; it allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // For a 4000x3000 picture and 320, 4000/320 gives 12; BitmapFactory rounds that down to 8,
        // so about 500x375 is decoded. A 200x100 picture gives 0, raised to 1. An unreadable file
        // leaves the sizes at -1, giving 1, and the next decode returns null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;

        public ViewHolder(VideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
