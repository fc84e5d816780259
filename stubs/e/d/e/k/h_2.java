// Stand-in for FirebaseDatabase: the database is a folder of JSON files under the app's files dir.
package e.d.e.k;

import e.d.e.c_2;

import java.io.File;

public class h_2 {
    private final c_2 app;
    // The repo: the folder every value is written under.
    public File c;

    h_2(c_2 app) {
        this.app = app;
    }

    public static h_2 b() {
        return new h_2(c_2.b());
    }

    public void a() {
        if (c == null) {
            c = new File(app.context.getFilesDir(), "database");
        }
    }
}
