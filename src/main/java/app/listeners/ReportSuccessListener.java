/*
 * Success callback for a Report task. It closes the progress dialog, hides the screen's image view
 * and shows an alert with the success text, whose button cancels the alert through
 * DialogCancelListener. As its last step it calls into report.databaseRoot.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.Report;

import e.d.e.y.f0;

public class ReportSuccessListener implements OnSuccessListener {
    public final Report report;

    public ReportSuccessListener(final Report report) {
        this.report = report;
    }


    @Override
    public void onSuccess(Object o) {
        // The result must be an f0.b, or the cast throws before the progress dialog is dismissed.
        f0.b snapshot = (f0.b) o;
        report.progressDialog.dismiss();
        report.imageView.setVisibility(View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(report);
        String message = report.getString(R.string.succ);
        builder.setMessage(message);
        DialogCancelListener cancelListener = new DialogCancelListener(this);
        builder.setPositiveButton(report.getText(R.string.okthanks), cancelListener);
        builder.create().show();
        report.databaseRoot.c().b();
    }
}
