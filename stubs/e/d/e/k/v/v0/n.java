// Stand-in for the database's path validation: rejects the characters a key may not hold.
package e.d.e.k.v.v0;

public class n {
    public static void b(String path) {
        if (!path.matches("[^.#$\\[\\]]*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path);
        }
    }
}
