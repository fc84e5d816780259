/*
 * Asks for confirmation before deleting the media file shown at FullViewActivity's current
 * position. A click builds an AlertDialog. Its yes button deletes the file from storage and, only
 * if that deletion succeeds, has the activity drop the entry from its list. The no button just
 * cancels.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.FullViewActivity;

public class FullViewDeleteClickListener implements View.OnClickListener {

    public final FullViewActivity fullViewActivity;

    public FullViewDeleteClickListener(FullViewActivity fullViewActivity) {
        this.fullViewActivity = fullViewActivity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder a_builder = new AlertDialog.Builder( fullViewActivity.activity );
        // position is read when yes is pressed, not when the dialog opens, so it is whatever page
        // the activity last recorded. If delete returns false, the list is left as it was and no
        // message is shown.
        a_builder.setPositiveButton( fullViewActivity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                /**Delete selected image from storage*/
                if (fullViewActivity.imageFiles.get( fullViewActivity.position ).delete()){

                    /**Delete selected image from ArrayList*/
                    fullViewActivity.removeImage( fullViewActivity.position );
                }
            }
        } );

        a_builder.setNegativeButton(fullViewActivity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        } );

        // Showing Alert Message
        AlertDialog dialog=a_builder.create();
        // The question is set as the title, so the dialog has no message body.
        dialog.setTitle(fullViewActivity.getResources().getString(R.string.do_u_want_to_dlt));
        dialog.show();
    }
}
