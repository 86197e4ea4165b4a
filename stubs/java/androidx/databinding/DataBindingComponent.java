// Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates per app (not served here).
package androidx.databinding;

/**
 * Marker for the object that supplies instance binding adapters. The app's layouts use no such
 * adapters, so it declares no getters; bindings only pass it along.
 */
public interface DataBindingComponent {
}
