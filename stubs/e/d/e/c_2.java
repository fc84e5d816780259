// Stand-in for FirebaseApp: the default app of the running Application, its bucket named after the package.
package e.d.e;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class c_2 {
    private static c_2 instance;

    public final Context context;
    public final Options c;

    c_2(Context context) {
        this.context = context;
        c = new Options(context.getPackageName() + ".appspot.com");
    }

    /**
     * The real app is set up by a manifest provider before Application.onCreate; Robolectric runs
     * no manifest provider, so the default app is made here from the process's Application.
     */
    public static synchronized c_2 b() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.context != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    // Nothing deletes the app here, so there is nothing to check.
    public void a() {
    }

    /** FirebaseOptions: f is the storage bucket. */
    public static class Options {
        public final String f;

        public Options(String f) {
            this.f = f;
        }
    }
}
