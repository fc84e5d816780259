// Stand-in for DataBindingComponent under its shrunk name: a marker the bindings pass along.
package d.l;

public interface d_2 {
}
