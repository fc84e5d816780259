// Stand-in for Gson's JsonObject under its shrunk name: wraps a real one.
package e.d.f;

import com.google.gson.JsonObject;

public class o extends r {
    public o(JsonObject object) {
        super(object);
    }
}
