// What the data binding compiler generates for an app without binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
