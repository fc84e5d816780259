/*
 * Callback for a tapped file row: its position and file.
 */
package app.listener;

import java.io.File;

public interface ItemClickListener {
    void onItemClick(int position, File file);
}
