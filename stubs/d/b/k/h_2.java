// Stand-in for appcompat's base activity under its shrunk name: AppCompatActivity plus m() = getSupportFragmentManager.
package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

import d.n.a.j_2;

public class h_2 extends AppCompatActivity {

    public j_2 m() {
        return new j_2(getFragmentManager());
    }
}
