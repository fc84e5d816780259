// Stand-in for jsoup's Connection under its shrunk name: hands on to the real one.
package l.b.f;

import l.b.h.g_2;

import org.jsoup.Connection;

import java.io.IOException;

public class c_2 {
    private final Connection connection;

    public c_2(Connection connection) {
        this.connection = connection;
    }

    /** get: fetches and parses the page. */
    public g_2 b() throws IOException {
        return new g_2(connection.get());
    }
}
