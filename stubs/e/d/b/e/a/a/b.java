// Stand-in for Play Core's app-update manager: there is no store to ask, so it only keeps the context.
package e.d.b.e.a.a;

import android.content.Context;

public class b {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }
}
