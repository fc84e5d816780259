/*
 * Gives typed access to the five views of a download list item: a subclass finds each view and
 * passes it to the constructor, which stores it once in a final field so callers never have to
 * look the views up again.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout RLM;

    public final ImageView playButton;

    public final ImageView thumbnail;

    public final RelativeLayout rlMain;

    public final TextView downloadText;


    public DownloadItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout RLM
        , ImageView playButton
        , ImageView thumbnail
        , RelativeLayout rlMain
        , TextView downloadText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RLM = RLM;

        this.playButton = playButton;

        this.thumbnail = thumbnail;

        this.rlMain = rlMain;

        this.downloadText = downloadText;

    }

}
