/*
 * A single process-wide holder of the application and of a view-model store that outlives any
 * screen.
 */
package app.core.lib.frame.holder

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The application and an app-wide view-model store. */
class AppContextHolder private constructor() {
    /**
     * Null until ClientApplication.onCreate sets it.
     */
    var application: Application? = null

    private val store = ViewModelStore()
    val viewModelStoreOwner = ViewModelStoreOwner { store }

    companion object {
        @JvmField
        val instance = AppContextHolder()
    }
}
