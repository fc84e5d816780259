/*
 * Callback for a tapped story reel, given the whole reel.
 */
package app.interfaces;

import app.models.instagram.StoriesResponse;

public interface ItemActionListener {
    void onItemClick(StoriesResponse.Reel reel);
}
