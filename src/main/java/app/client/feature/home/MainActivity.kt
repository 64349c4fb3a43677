/*
 * Hosts MainFragment directly in the window's content view and adds it only on first creation.
 */
package app.client.feature.home

import android.os.Bundle
import app.client.feature.home.viewmodel.MainFragmentViewModel
import app.client.feature.ui.common.binding.MainBinding
import frame.base.fragment.BaseActivity

/** The launcher activity: shows the main fragment. */
class MainActivity : BaseActivity<MainBinding, MainFragmentViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MainFragment()).commit()
        }
    }
}
