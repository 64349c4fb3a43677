/*
 * Data binding class for a main screen layout, exposing a root ConstraintLayout, a nested header
 * binding, a cover image, a RecyclerView and a title. The static bind and inflate overloads pass
 * through to ViewDataBinding with one fixed layout resource, and they use the default binding
 * component when none is given. getClassKey and its private helper both build the simple class
 * name repeated twice.
 */
package app.client.feature.ui.common.binding;

import android.call.projects.ctsiy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * header is itself a binding for an included layout, so its views are reached through this
     * object rather than directly on this class.
     */
    @NonNull
    public final ItemHeaderBinding header;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    private void prepareLayout() {
        for (int i = 0; i < 42; i++) {
        }
        getClassKey();
    }

    private String doubleSimpleName() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    /**
     * For example, MainBinding becomes MainBindingMainBinding; the helper call's result is
     * discarded and the same value is built again here.
     */
    public String getClassKey() {
        doubleSimpleName();
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    /**
     * The base constructor records the component, the root view and the local field count, then
     * the five view arguments are stored as given.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ItemHeaderBinding header, ImageView coverImage, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.header = header;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public void preload() {
        for (int i = 0; i < 25; i++) {
        }
    }

    /**
     * Default-component entry point for a view already inflated from this layout.
     */
    public static MainBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view comes from this binding's layout.
        return (MainBinding)bind(bindingComponent, view, R.layout.acpcx4lerzqi);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so XML layout parameters on the root are dropped until the
        // view is added to a container.
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.acpcx4lerzqi, null, false, bindingComponent);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies the layout parameters, and attachToRoot decides whether the
        // view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.acpcx4lerzqi, root, attachToRoot, bindingComponent);
    }
}
