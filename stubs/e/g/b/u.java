// Stand-in for Picasso under its shrunk name: hands on to com.squareup.picasso.Picasso.
package e.g.b;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class u {
    private static final u instance = new u();

    // get
    public static u d() {
        return instance;
    }

    // load
    public a e(String url) {
        return new a(Picasso.get().load(url));
    }

    // RequestCreator: b = into
    public static class a {
        private final RequestCreator request;

        a(RequestCreator request) {
            this.request = request;
        }

        public void b(ImageView target, Callback callback) {
            request.into(target, callback);
        }
    }
}
