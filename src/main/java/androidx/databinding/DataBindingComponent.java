package androidx.databinding;

/**
 * The data-binding compiler generates this interface in a normal build; the app binds no
 * adapters through it, so it is empty.
 */
public interface DataBindingComponent {
}
