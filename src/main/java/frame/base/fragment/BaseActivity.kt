/*
 * Holds one loading dialog for its fragments: onActivityVisibilityChanged shows it and
 * onActivityCallback hides it.
 */
package frame.base.fragment

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

/** The host of [BaseBindingFragment]s: shows a loading indicator while they ask for it. */
open class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    private var loadingDialog: Dialog? = null

    /** Shows the loading indicator; the user may cancel it when [cancelable]. */
    open fun onActivityVisibilityChanged(cancelable: Boolean) {
        // Built on first use and reused after that, so repeated calls never stack dialogs.
        val dialog = loadingDialog ?: Dialog(this).apply { setContentView(ProgressBar(context)) }
        loadingDialog = dialog
        // Reset on every show, so the latest call decides.
        dialog.setCancelable(cancelable)
        dialog.show()
    }

    /** Hides the loading indicator. */
    open fun onActivityCallback() {
        // Does nothing if the dialog was never built.
        loadingDialog?.dismiss()
    }
}
