package app.listeners;

import androidx.appcompat.app.AlertController;

import com.minezo.freeonlinevideodownloader.R;
import com.minezo.freeonlinevideodownloader.activity.Report;

import e.d.b.c.n.g_2;
import e.d.e.y.f0;

/**
 * Success path for sending a report: it closes the progress dialog, hides the image and shows a
 * confirmation.
 */
public class ReportSuccessListener implements g_2 {
    public final Report report;

    public ReportSuccessListener(final Report report) {
        this.report = report;
    }


    @Override
    public void a(Object o) {
        f0.b snapshot = (f0.b) o;
        report.progressDialog.dismiss();
        // 8 is View.GONE, so the image also gives up its layout space.
        report.imageView.setVisibility(8);
        d.b.k.g_2.a builder = new d.b.k.g_2.a(report);
        String message = report.getString(R.string.succ);
        builder.a.h = message;
        DialogCancelListener cancelListener = new DialogCancelListener(this);
        AlertController.b params = builder.a;
        params.i = params.a.getText(R.string.okthanks);
        builder.a.j = cancelListener;
        builder.a().show();
        // Runs only after the confirmation dialog has been shown.
        report.databaseRoot.c().b();
    }
}
