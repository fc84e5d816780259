// Stand-in for androidx ArrayMap under its shrunk name: a HashMap (the framework ArrayMap is final).
package d.f;

import java.util.HashMap;

public class a<K, V> extends HashMap<K, V> {
}
