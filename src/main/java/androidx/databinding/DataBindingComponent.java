package androidx.databinding;

/**
 * The component the data-binding compiler generates. The app has no instance binding adapters,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
