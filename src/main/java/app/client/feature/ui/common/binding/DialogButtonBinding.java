/*
 * Data binding class for a dialog layout that holds a SuperButton and two text views. Its static
 * bind and inflate overloads all pass through to ViewDataBinding with one fixed layout resource,
 * using the default binding component unless one is given. Callers get an instance either by
 * wrapping a view that is already inflated or by inflating a new one.
 */
package app.client.feature.ui.common.binding;

import android.call.projects.ctsiy.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xuexiang.xui.widget.textview.supertextview.SuperButton;

public abstract class DialogButtonBinding extends ViewDataBinding {
    /**
     * The views are handed in by the constructor's caller and kept final, so the same view objects
     * serve for the whole life of the binding.
     */
    @NonNull
    public final SuperButton actionButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Returns the simple class name repeated twice, for example DialogButtonBinding becomes
     * DialogButtonBindingDialogButtonBinding; an empty name comes back empty.
     */
    public String doubleClassName() {
        String simpleClassName = getClass().getSimpleName();
        if (simpleClassName.isEmpty()) return simpleClassName;
        return simpleClassName + simpleClassName;
    }

    public DialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, SuperButton actionButton, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Wraps a view that is already inflated from this layout, using the app-wide default binding
     * component.
     */
    public static DialogButtonBinding bind(@NonNull View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogButtonBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from this binding's layout.
        return (DialogButtonBinding)bind(bindingComponent, view, R.layout.acpcx4lerzmi);
    }

    @NonNull
    public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogButtonBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root and attach set to false, the new view stays detached and its root
        // layout parameters from XML are not applied, so the caller must add it to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.acpcx4lerzmi, null, false, bindingComponent);
    }

    @NonNull
    public static DialogButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    private void warmUpLoop() {
        for (int i = 0; i < 6; i++) {
        }
    }

    @Deprecated
    @NonNull
    public static DialogButtonBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies the layout parameters, and attachToRoot decides whether the
        // view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.acpcx4lerzmi, root, attachToRoot, bindingComponent);
    }
}
