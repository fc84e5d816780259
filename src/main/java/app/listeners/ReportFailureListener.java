/*
 * Failure callback for a Report task that closes the Report screen's progress dialog and shows the
 * exception's message in a long toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.minezo.freeonlinevideodownloader.activity.Report;

public class ReportFailureListener implements OnFailureListener {
    public final Report report;

    public ReportFailureListener(Report report) {
        this.report = report;
    }

    @Override
    public void onFailure(Exception e) {
        report.progressDialog.dismiss();
        Toast.makeText(report, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
