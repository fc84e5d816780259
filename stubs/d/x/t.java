// Stand-in for Preconditions under its shrunk name: argument and null checks.
package d.x;

public class t {

    // checkArgument
    public static void c(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    // checkNotNull
    public static <T> T j(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    // checkNotNull
    public static <T> T m(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
