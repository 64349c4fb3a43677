package config

import android.util.SparseArray

/** How a fragment's binding is made: its layout, the view model's variable and extra variables. */
class BindingConfig(
    val layoutId: Int?,
    val variableId: Int? = null,
    val extraBindings: SparseArray<Any>? = null
)
