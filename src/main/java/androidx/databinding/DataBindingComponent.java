package androidx.databinding;

/**
 * The component interface that data binding passes to bindings and mappers. The app declares no
 * binding adapters through components, so it has no members; databinding-runtime 9.0.0 expects the
 * app to supply it.
 */
public interface DataBindingComponent {
}
