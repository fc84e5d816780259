// Stand-in for Gson under its shrunk name: hands on to the real Gson.
package e.d.f;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j_2 {
    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T b(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
