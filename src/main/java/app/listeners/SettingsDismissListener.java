/*
 * Click handler for a view in a Settings dialog that dismisses the Dialog passed in at
 * construction whenever the view is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.Settings;

public class SettingsDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Settings settings;

    public SettingsDismissListener(final Settings settings, final Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
