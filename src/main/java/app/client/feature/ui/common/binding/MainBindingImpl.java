/*
 * Builds the main layout's binding from views found under its root, and gives the included header
 * a binding of its own.
 */
package app.client.feature.ui.common.binding;

import android.call.projects.ctsiy.R;
import android.view.View;

/** The binding of the main layout: its views found by id. */
public class MainBindingImpl extends MainBinding {
    public MainBindingImpl(Object bindingComponent, View root) {
        // The header goes through ItemHeaderBinding.bind rather than being passed as a plain view;
        // argument order must match MainBinding's constructor.
        super(bindingComponent, root, 0, root.findViewById(R.id.rootLayout),
                ItemHeaderBinding.bind(root.findViewById(R.id.header)), root.findViewById(R.id.coverImage),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.titleText));
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
