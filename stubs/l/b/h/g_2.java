// Stand-in for jsoup's Document under its shrunk name: hands on to the real one.
package l.b.h;

import org.jsoup.nodes.Document;

public class g_2 extends j_2 {
    public g_2(Document document) {
        super(document);
    }
}
