// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here:
// the members the app calls. Views are bound through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    /**
     * bindingComponent and localFieldCount are ignored here; the real ViewDataBinding uses both.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Only stores the owner; the real ViewDataBinding also observes the owner's lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public abstract boolean setVariable(int variableId, Object value);

    /** Releases what the binding holds of its lifecycle owner. */
    public void unbind() {
        mLifecycleOwner = null;
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return new DataBinderMapperImpl().getDataBinder(bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToRoot, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToRoot, bindingComponent);
    }
}
