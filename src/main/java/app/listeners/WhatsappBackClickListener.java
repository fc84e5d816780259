/*
 * Click handler that gives a view the same effect as the system back button by calling
 * WhatsappActivity.onBackPressed on each click.
 */
package app.listeners;

import android.view.View;

import com.minezo.freeonlinevideodownloader.activity.WhatsappActivity;

public class WhatsappBackClickListener implements View.OnClickListener {

    public final WhatsappActivity whatsappActivity;

    public WhatsappBackClickListener(WhatsappActivity whatsappActivity) {
        this.whatsappActivity = whatsappActivity;
    }

    @Override
    public void onClick(View v) {
        whatsappActivity.onBackPressed();
    }
}
