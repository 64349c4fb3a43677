/*
 * Reads a screen's binding and view-model classes from the type arguments of its generic
 * superclasses. createBinding invokes the static inflate(LayoutInflater) of the binding class it
 * finds, and gives null when there is no binding argument.
 */
package app.core.lib.frame.binding

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/** Finds a screen's binding and view-model types from its generic type arguments. */
object ViewBindingFactory {

    /**
     * Walks up from the owner's class and returns the first matching plain-class argument: for
     * MainFragment, asked for ViewDataBinding, it finds MainBinding and not the view model.
     */
    private fun typeArgument(owner: Any, type: Class<*>): Class<*>? {
        var current: Class<*>? = owner.javaClass
        while (current != null) {
            val generic = current.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { type.isAssignableFrom(it) }?.let { return it }
            }
            current = current.superclass
        }
        return null
    }

    /** The binding, through its type's static `inflate(LayoutInflater)`. */
    fun createBinding(owner: Any, inflater: LayoutInflater): Any? =
        typeArgument(owner, androidx.databinding.ViewDataBinding::class.java)
            ?.getMethod("inflate", LayoutInflater::class.java)
            ?.invoke(null, inflater)

    @Suppress("UNCHECKED_CAST")
    fun <VM> getViewModelClass(owner: Any): Class<VM>? = typeArgument(owner, ViewModel::class.java) as Class<VM>?
}
