/*
 * Builds the dialog button binding by looking up its three views under the root and handing them
 * to DialogButtonBinding.
 */
package app.client.feature.ui.common.binding;

import android.call.projects.ctsiy.R;
import android.view.View;

/** The binding of the dialog button layout: its views found by id. */
public class DialogButtonBindingImpl extends DialogButtonBinding {
    public DialogButtonBindingImpl(Object bindingComponent, View root) {
        // Argument order must match DialogButtonBinding's constructor; 0 means no observed fields.
        super(bindingComponent, root, 0, root.findViewById(R.id.actionButton),
                root.findViewById(R.id.subtitleText), root.findViewById(R.id.titleText));
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
