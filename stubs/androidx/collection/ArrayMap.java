// Stand-in for androidx ArrayMap: a HashMap (the framework ArrayMap is final).
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
