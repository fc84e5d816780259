/*
 * Shows a swipeable pager of image files passed in the intent, starting at a given index, with
 * delete, open, share and back buttons. The page-change listener and each button listener receive
 * this activity. removeImage shrinks the shared imageFiles list, refreshes the pager, and closes
 * the screen once the list is empty.
 */
package com.minezo.freeonlinevideodownloader.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.minezo.freeonlinevideodownloader.R;

import app.listeners.FullViewPageChangeListener;
import app.listeners.FullViewDeleteClickListener;
import app.listeners.FullViewOpenClickListener;
import app.listeners.FullViewShareClickListener;
import app.adapters.ImagePagerAdapter;
import app.databinding2.ActivityFullViewBinding;
import app.util.AppUtils;
import app.util.LanguagePrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FullViewActivity extends AppCompatActivity {

    public ArrayList<File> imageFiles;
    public ImagePagerAdapter adapter;
    public int position = 0;
    public FullViewActivity activity;
    public LanguagePrefs languagePrefs;

    public ActivityFullViewBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_view);

        activity = this;
        languagePrefs = new LanguagePrefs(this);
        // Unlike application start-up, an empty saved language is not replaced with "en" here.
        String language = languagePrefs.getLanguage();
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // Without extras, imageFiles stays null and the pager starts at 0. "Position" also
        // defaults to 0 when it is absent.
        if (getIntent().getExtras() != null) {
            imageFiles = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            position = getIntent().getIntExtra("Position", 0);
        }

        adapter = new ImagePagerAdapter(this, imageFiles, this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);

        binding.viewPager.setOnPageChangeListener(new FullViewPageChangeListener(this));

        binding.deleteButton.setOnClickListener(new FullViewDeleteClickListener
                (this));

        binding.openButton.setOnClickListener(new FullViewOpenClickListener( this));

        binding.shareButton.setOnClickListener(new FullViewShareClickListener( this));

        binding.backButton.setOnClickListener(v -> onBackPressed());
    }


    /**
     * position is a list index, and one outside 0..size-1 makes ArrayList.remove throw
     * IndexOutOfBoundsException. The pager observer and the data-set observers are both notified,
     * so the pager redraws without the removed file.
     */
    public void removeImage(int position) {
        imageFiles.remove(position);
        // Notify the pager adapter's observers that the data changed
        synchronized (adapter) {
            if (adapter.mViewPagerObserver != null) {
                adapter.mViewPagerObserver.onChanged();
            }
        }
        adapter.mObservable.notifyChanged();
        AppUtils.showToast(activity, getResources().getString(R.string.file_deleted));
        // Removing the last image closes the screen. For example, a list of one drops to size 0,
        // leaving nothing to show.
        if (imageFiles.size() == 0) {
            onBackPressed();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like back, and the item is still passed to the superclass
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Points activity back at this instance. removeImage uses it as the toast's context.
        activity = FullViewActivity.this;
    }
}
