package androidx.databinding;

/**
 * The data-binding compiler generates this interface into an app; no binding adapters here, so it
 * has no methods.
 */
public interface DataBindingComponent {
}
