/*
 * Concrete header binding; it holds no views or variables of its own.
 */
package app.client.feature.ui.common.binding;

import android.view.View;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {
    public ItemHeaderBindingImpl(Object bindingComponent, View root) {
        // 0 observed fields, since nothing is bound.
        super(bindingComponent, root, 0);
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
