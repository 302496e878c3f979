package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a layout that is only its root.
 */
public final class RootBinding {

    public final ConstraintLayout root;

    /**
     * Keeps the given root as is; a null root is not checked.
     */
    public RootBinding(ConstraintLayout root) {
        this.root = root;
    }
}
