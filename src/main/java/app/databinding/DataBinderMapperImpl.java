/*
 * Resolves a layout resource id to the generated binding class for the twelve data-bound layouts.
 * A layout id is first turned into a small code through the static table. getDataBinder() then
 * switches on that code and checks the root view's tag before it builds the binding.
 * collectDependencies() gives the data-binding framework the androidx base-adapters mapper, which
 * the framework consults alongside this one. Both getDataBinder() overloads read the same table,
 * but only the single-view one ever builds a binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minezo.freeonlinevideodownloader.R;

import app.databinding2.ActivityFullViewBinding;
import app.databinding2.ActivityGalleryBinding;
import app.databinding2.ActivityInstagramBinding;
import app.databinding2.ActivityLoginBinding;
import app.databinding2.TikTokWebBinding;
import app.databinding2.SwipeWebBinding;
import app.databinding2.MainTabsBinding;
import app.databinding2.FileListBinding;
import app.databinding2.NoResultListBinding;
import app.databinding2.StoryItemBinding;
import app.databinding2.VideoItemBinding;
import app.databinding2.DownloadItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Each layout gets a code from 1 to 12 so that getDataBinder()
 * can switch on it. A layout missing from the table gets code 0 and no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are switch codes. It is sized for the twelve entries
   * put in the static block and is read by both getDataBinder() overloads.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(12);

  static {
    // These codes must match the case labels in getDataBinder(). Changing one without the other binds the
    // wrong class or throws.
    layoutIdToCode.put(R.layout.activity_full_view, 1);
    layoutIdToCode.put(R.layout.activity_gallery, 2);
    layoutIdToCode.put(R.layout.activity_instagram, 3);
    layoutIdToCode.put(R.layout.activity_login, 4);
    layoutIdToCode.put(R.layout.activity_tiktokweb, 5);
    layoutIdToCode.put(R.layout.activity_webview, 6);
    layoutIdToCode.put(R.layout.activity_whatsapp, 7);
    layoutIdToCode.put(R.layout.fragment_history, 8);
    layoutIdToCode.put(R.layout.fragment_whatsapp_image, 9);
    layoutIdToCode.put(R.layout.item_user_list, 10);
    layoutIdToCode.put(R.layout.items_file_view, 11);
    layoutIdToCode.put(R.layout.items_whatsapp_view, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new base-adapters mapper is created on each call, and the list holds only that one mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_gallery gives code 2, and a root tagged
    // "layout/activity_gallery_0" yields an ActivityGalleryBinding. An unlisted layout gives 0 and
    // goes straight to the null return.
    int id = layoutIdToCode.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch. An untagged root of a mapped layout fails here with
      // RuntimeException, while a tag with the wrong text fails with IllegalArgumentException
      // inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Binding class names do not follow layout names: activity_webview builds SwipeWebBinding
      // and fragment_history builds FileListBinding, so find a class by its case. Every case
      // either returns or throws, so no case falls through to the next.
      switch(id) {
        case  1: {
          if ("layout/activity_full_view_0".equals(tag)) {
            return new ActivityFullViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_instagram_0".equals(tag)) {
            return new ActivityInstagramBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instagram is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_tiktokweb_0".equals(tag)) {
            return new TikTokWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tiktokweb is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new SwipeWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_whatsapp_0".equals(tag)) {
            return new MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FileListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_whatsapp_image_0".equals(tag)) {
            return new NoResultListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_image is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new StoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/items_file_view_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/items_whatsapp_view_0".equals(tag)) {
            return new DownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for code 0, because each mapped code from 1 to 12 returns or throws above. Null
    // tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once, and only the first view's tag
   * is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdToCode.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      // For a mapped layout, an untagged first view throws. A tagged one still reaches the null
      // return below, because no binding is built in this overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
