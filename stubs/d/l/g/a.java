// Stand-in for the data binding library's R.id: the tag key a binding stores itself under.
package d.l.g;

public class a {
    public static final int dataBinding = com.minezo.freeonlinevideodownloader.R.id.dataBinding;
}
