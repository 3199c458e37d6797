package androidx.databinding;

/**
 * The app's binding component: all its binding adapters are static, so it has no getters.
 */
public interface DataBindingComponent {
}
