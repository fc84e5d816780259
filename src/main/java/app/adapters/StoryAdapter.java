/*
 * Lists the reels of users with stories, one row each, built from the reel's user: full name, user
 * name and a picture that Picasso loads. A tap on a row passes the whole reel to the listener,
 * which decides what to do with it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.minezo.freeonlinevideodownloader.R;
import com.squareup.picasso.Picasso;

import app.databinding2.StoryItemBinding;
import app.interfaces.ItemActionListener;
import app.models.instagram.StoriesResponse;

import java.util.List;

/**
 * One row per user with stories: picture, name and user name; a tap hands the reel to the listener.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    public final Context context;
    public final List<StoriesResponse.Reel> stories;
    public final ItemActionListener listener;

    public StoryAdapter(Context context, List<StoriesResponse.Reel> stories, ItemActionListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoriesResponse.Reel reel = stories.get(position);
        holder.binding.realName.setText(reel.user.full_name);
        holder.binding.userName.setText(reel.user.username);
        // Picasso loads in the background and fills the icon when done; the null callback means
        // success and failure go unreported.
        Picasso.get().load(reel.user.profile_pic_url).into(holder.binding.storyIcon, null);
        // The listener gets the reel itself, not its position, so later changes to the list don't
        // shift which reel a tap opens.
        holder.binding.rootLayout.setOnClickListener(v -> listener.onItemClick(reel));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final StoryItemBinding binding;

        public ViewHolder(StoryItemBinding binding) {
            // The holder's item view is the binding's rootLayout field.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
