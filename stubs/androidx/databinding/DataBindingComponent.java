// Stand-in for the data-binding runtime's androidx.databinding.DataBindingComponent (not served by the registry).
package androidx.databinding;

public interface DataBindingComponent {
}
