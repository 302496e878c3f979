package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a layout that is only its root. The int is the shrinker's id of the merged class.
 */
public final class RootBinding {

    public final ConstraintLayout root;
    public final int classId;

    public RootBinding(ConstraintLayout root, int classId) {
        this.root = root;
        this.classId = classId;
    }
}
