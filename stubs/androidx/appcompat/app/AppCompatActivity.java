// Stand-in for androidx.appcompat AppCompatActivity: the framework Activity, which does all the work here.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
