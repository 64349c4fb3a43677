/*
 * Turns a layout id and its inflated root view into a new binding by comparing the id against
 * three known layouts in turn, passing the binding component through unchanged; any other id gives
 * null.
 */
package androidx.databinding;

import android.call.projects.ctsiy.R;
import android.view.View;

import app.client.feature.ui.common.binding.DialogButtonBindingImpl;
import app.client.feature.ui.common.binding.ItemHeaderBindingImpl;
import app.client.feature.ui.common.binding.MainBindingImpl;

/** The app's binding mapper: each layout id to its binding implementation. */
public class DataBinderMapperImpl {
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.acpcx4lerzqi) return new MainBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.acpcx4lerzmi) return new DialogButtonBindingImpl(bindingComponent, view);
        if (layoutId == R.layout.item_header) return new ItemHeaderBindingImpl(bindingComponent, view);
        return null;
    }
}
