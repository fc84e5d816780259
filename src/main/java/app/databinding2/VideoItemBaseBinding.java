/*
 * Gives typed access to the views of a saved video list item: a play icon, a thumbnail, the inner
 * layout and the file name text. A subclass finds the views and passes them in, and each is stored
 * once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBaseBinding extends ViewDataBinding {

    public final ImageView playButton;

    public final ImageView thumbnail;

    public final RelativeLayout rlMain;

    public final TextView fileName;


    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playButton
        , ImageView thumbnail
        , RelativeLayout rlMain
        , TextView fileName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;

        this.thumbnail = thumbnail;

        this.rlMain = rlMain;

        this.fileName = fileName;

    }

}
