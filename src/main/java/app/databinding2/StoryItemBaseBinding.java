/*
 * Gives typed access to a story item's root layout, circular icon and two name texts. The root
 * layout is one of the views passed to the constructor, and each view is stored once in a final
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StoryItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final TextView realName;

    public final CircleImageView storyIcon;

    public final TextView userName;


    public StoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , TextView realName
        , CircleImageView storyIcon
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;

        this.realName = realName;

        this.storyIcon = storyIcon;

        this.userName = userName;

    }

}
