// Stand-in for the data binding library's R: the tag key a binding stores itself under.
package androidx.databinding.library;

public final class R {
    public static final class id {
        public static final int dataBinding = com.minezo.freeonlinevideodownloader.R.id.dataBinding;
    }
}
