// Stand-in for Gson's JsonElement under its shrunk name: wraps a real one.
package e.d.f;

import com.google.gson.JsonElement;

public class r {
    public final JsonElement element;

    public r(JsonElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
