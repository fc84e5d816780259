// Stand-in for UploadTask: copies the picked file to <files dir>/storage/<object path>.
package e.d.e.y;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class f0 extends z {
    private final h_2 reference;
    private final Uri file;

    /**
     * Metadata and sessionUri are ignored, while Firebase's UploadTask sends the metadata and can
     * resume an upload from the session URI.
     */
    public f0(h_2 reference, Object metadata, Uri file, Uri sessionUri) {
        this.reference = reference;
        this.file = file;
    }

    @Override
    void run() {
        Context context = reference.d_5.app.context;
        File target = new File(context.getFilesDir(), "storage" + reference.c.getPath());
        target.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(file);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            long sent = 0;
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
                sent += count;
                f.tell(new b(sent));
            }
            b_3.tell(new b(sent));
        } catch (Exception e) {
            // Covers a missing or unreadable file, reported to the failure listeners.
            c.tell(e);
        }
    }

    /** TaskSnapshot */
    public static class b {
        public final long bytesTransferred;

        b(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }
}
