// Stand-in for jsoup's Element under its shrunk name: hands on to the real one.
package l.b.h;

import org.jsoup.nodes.Element;

public class j_2 {
    public final Element element;

    public j_2(Element element) {
        this.element = element;
    }

    /** select */
    public Elements U(String cssQuery) {
        return new Elements(element.select(cssQuery));
    }

    /** attr */
    public String d(String key) {
        return element.attr(key);
    }

    /** data: the contents of a script or style element. */
    public String O() {
        return element.data();
    }

    public static class Elements {
        private final org.jsoup.select.Elements elements;

        Elements(org.jsoup.select.Elements elements) {
            this.elements = elements;
        }

        /** first, or null when nothing matched */
        public j_2 c() {
            Element first = elements.first();
            return first == null ? null : new j_2(first);
        }
    }
}
