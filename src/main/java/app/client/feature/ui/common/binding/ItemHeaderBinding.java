/*
 * Base binding type for the header layout, with a static bind that wraps an existing header view.
 */
package app.client.feature.ui.common.binding;

import android.call.projects.ctsiy.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The binding of the header that the main layout includes. */
public abstract class ItemHeaderBinding extends ViewDataBinding {
    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemHeaderBinding bind(@NonNull View view) {
        // R.layout.item_header is the id that DataBinderMapperImpl.getDataBinder turns into an
        // ItemHeaderBindingImpl, and the cast relies on that.
        return (ItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header);
    }
}
