/*
 * Robolectric checks of the data-binding mapping. One test inflates each mapped layout and expects
 * its binding class, with the binding tagged on the root. Another gives DataBinderMapperImpl roots
 * whose tag is missing, wrong or not looked at. A third passes a ResultReceiver through a Parcel
 * and sends a result through the copy.
 */
package com.minezo.freeonlinevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.os.ResultReceiver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.DataBinderMapperImpl;
import app.databinding2.*;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void everyMappedLayoutBindsItsClass() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the application a theme, so attributes the layouts take from it resolve during
        // inflation.
        context.setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        Object[][] table = {
                {R.layout.activity_full_view, ActivityFullViewBinding.class},
                {R.layout.activity_gallery, ActivityGalleryBinding.class},
                {R.layout.activity_instagram, ActivityInstagramBinding.class},
                {R.layout.activity_login, ActivityLoginBinding.class},
                {R.layout.activity_tiktokweb, TikTokWebBinding.class},
                {R.layout.activity_webview, SwipeWebBinding.class},
                {R.layout.activity_whatsapp, MainTabsBinding.class},
                {R.layout.fragment_history, FileListBinding.class},
                {R.layout.fragment_whatsapp_image, NoResultListBinding.class},
                {R.layout.item_user_list, StoryItemBinding.class},
                {R.layout.items_file_view, VideoItemBinding.class},
                {R.layout.items_whatsapp_view, DownloadItemBinding.class},
        };
        // Every layout the mapper knows needs a row here. There are twelve rows, so a layout added
        // to the mapper without one makes the sizes differ.
        assertEquals(table.length, DataBinderMapperImpl.layoutIdToCode.size());
        for (Object[] row : table) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), (Integer) row[0], null, false);
            assertEquals(row[1], binding.getClass());
            // Inflating stores the binding on its root under the library's dataBinding id, and
            // assertSame checks it is that very instance.
            assertSame(binding, binding.getRoot().getTag(androidx.databinding.library.R.id.dataBinding));
        }
        FileListBinding list = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_history, null, false);
        // A spot check on one binding: its fields point to the views with the layout's ids.
        assertEquals(R.id.rv_fileList, list.rvFileList.getId());
        assertEquals(R.id.tv_NoResult, list.tvNoResult.getId());
    }

    @Test
    public void rootWithoutTheLayoutTagIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View untagged = new FrameLayout(context);
        // An untagged root is refused with exactly this message.
        RuntimeException missing = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.fragment_history));
        assertEquals("view must have a tag", missing.getMessage());
        untagged.setTag("layout/activity_gallery_0");
        // A root tagged for activity_gallery but inflated as fragment_history is refused too.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, untagged, R.layout.fragment_history));
        // dialog_rate has no entry, so the mapper returns null even though the tag doesn't match.
        assertEquals(null, mapper.getDataBinder(null, untagged, R.layout.dialog_rate));
    }

    @Test
    public void resultSentToParcelledCopyReachesTheOriginal() throws Exception {
        final int[] received = {0};
        // A receiver made from an empty parcel has no binder yet; writing it makes its own.
        ResultReceiver original = new ResultReceiver(Parcel.obtain()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // 40 sent plus n = 2 from the bundle gives 42, so both the code and the data must
                // arrive.
                received[0] = resultCode + resultData.getInt("n");
            }
        };
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets CREATOR read the receiver
        // back.
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        Bundle data = new Bundle();
        data.putInt("n", 2);
        // The result is sent through the copy only, and received[0] stays 0 unless the call
        // reaches the original's onReceiveResult.
        copy.d.send(40, data);
        assertEquals(42, received[0]);
    }
}
