package android.databinding;

/**
 * The component the data-binding compiler generates for the binding adapters that are instance methods.
 * All of this app's binding adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
