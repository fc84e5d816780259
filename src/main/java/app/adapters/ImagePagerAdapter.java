/*
 * Builds one ImageView per file for a ViewPager, decoded through FileAdapter.loadBitmap at up to
 * 1280 pixels a side. Each page's view is also its key, so the pager adds it, compares it and
 * removes it directly.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;

import app.adapter.FileAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The full view's pages: one picture per file, a video's first frame or the placeholder.
 */
public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<File> files;
    public final FullViewActivity activity;

    public ImagePagerAdapter(Context context, ArrayList<File> files, FullViewActivity activity) {
        this.context = context;
        this.files = files;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Decoded on each call, so a page that is destroyed and shown again is decoded again.
        Bitmap bitmap = FileAdapter.loadBitmap(files.get(position), 1280);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ph);
        }
        // The pager expects instantiateItem to add the page itself; the view returned is its key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the view itself, so identity is the test.
        return view == object;
    }
}
