/*
 * Progress callback for a Report task that sets the progress dialog's title on every progress
 * event. A value that is not an f0.b makes the cast throw ClassCastException.
 */
package app.listeners;

import com.google.firebase.storage.OnProgressListener;
import com.minezo.freeonlinevideodownloader.activity.Report;

import e.d.e.y.f0;

public class ReportTitleListener implements OnProgressListener {
    public final Report report;

    public ReportTitleListener(Report report) {
        this.report = report;
    }

    @Override
    public void onProgress(Object o) {
        f0.b snapshot = (f0.b) o;
        report.progressDialog.setTitle("Repport is sending...");
    }
}
