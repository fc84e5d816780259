package app.listeners;

import com.minezo.freeonlinevideodownloader.activity.Report;

import e.d.e.y.e_2;
import e.d.e.y.f0;

/**
 * Updates the Report progress dialog title on each callback.
 */
public class ReportTitleListener implements e_2 {
    public final Report report;

    public ReportTitleListener(Report report) {
        this.report = report;
    }

    @Override
    public void a(Object o) {
        // The cast runs first, so an object that is not an f0.b throws before the title changes.
        f0.b snapshot = (f0.b) o;
        report.progressDialog.setTitle("Repport is sending...");
    }
}
