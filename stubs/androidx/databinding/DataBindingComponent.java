// Stand-in for androidx DataBindingComponent: a marker the bindings pass along.
package androidx.databinding;

public interface DataBindingComponent {
}
