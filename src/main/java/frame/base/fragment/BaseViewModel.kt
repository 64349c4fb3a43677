/*
 * Base for view models that observe a lifecycle: the owner's create event calls attach, which
 * subclasses override.
 */
package frame.base.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A view model that observes its screen's lifecycle; [attach] runs when the screen is created. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * Fires only once this has been added as an observer of the owner's lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        attach(owner)
    }

    open fun attach(owner: LifecycleOwner) {
    }
}
