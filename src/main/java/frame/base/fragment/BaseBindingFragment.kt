/*
 * Base fragment that inflates a data binding, wires a ViewModel into it and optionally applies an
 * immersive status bar. In onCreateView the binding comes either from a configured layout id or
 * from ViewBindingFactory. The ViewModel is then fetched from the fragment scope, attached as a
 * binding variable and registered as a lifecycle observer, before subclasses get the
 * onBindingReady hook. Status bar setup is retried on activity creation, resume and configuration
 * change, but only after onActivityCreated has run. Three lazy providers expose fragment, activity
 * and application scoped ViewModels.
 */
package frame.base.fragment

import config.BindingConfig
import app.core.lib.frame.vm.support.managed.ManagedViewModel
import app.core.lib.frame.binding.ViewBindingFactory
import app.core.lib.frame.holder.AppContextHolder
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar

abstract class BaseBindingFragment<B : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    // region Properties
    lateinit var binding: B
        /**
         * Assigned only in onCreateView, so reading it before that throws
         * UninitializedPropertyAccessException; it still holds the old binding after
         * onDestroyView.
         */
        private set // 外部只读
    var mActivity: AppCompatActivity? = null
    var viewModel: VM? = null

    /**
     * Set once in onActivityCreated and never reset, so later resume and configuration changes may
     * reapply the status bar.
     */
    private var mIsActivityCreated = false

    // 各作用域的 ViewModelProvider，首次使用时创建
    private val mFragmentProvider by lazy { ViewModelProvider(this) }
    /**
     * Created on first use and cached, so it is tied to the first host; touching it while detached
     * throws because activity is null.
     */
    private val mActivityProvider by lazy { ViewModelProvider(activity as FragmentActivity) }

    // 以全局 ViewModelStoreOwner 和 Application 工厂创建的 Provider
    private val mApplicationProvider by lazy {
        val viewModelStoreOwner = AppContextHolder.instance.viewModelStoreOwner
        // Force-unwrapped, so a missing application throws; ViewModels from this provider are
        // shared app-wide through the global store owner.
        val applicationContext = AppContextHolder.instance.application!!
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext)
        ViewModelProvider(viewModelStoreOwner, factory)
    }
    // endregion

    // Activity 已创建且需要沉浸式时初始化状态栏
    private fun initStatusBarIfNeeded() {
        if (mIsActivityCreated && shouldInitStatusBar()) initStatusBar()
    }

    open fun notifyActivityVisibility(cancelable: Boolean) {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).onActivityVisibilityChanged(cancelable)
        }
    }

    open fun notifyActivityCallback() {
        if (activity is BaseActivity<*, *>) {
            (activity as BaseActivity<*, *>).onActivityCallback()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIsActivityCreated = true
        initStatusBarIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initStatusBarIfNeeded()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingConfig = getBindingConfig()

        // binding 初始化
        binding = if (bindingConfig?.layoutId != null) {
            DataBindingUtil.inflate(inflater, bindingConfig.layoutId, container, false)
        } else {
            // Uses the fragment's own layoutInflater, not the inflater parameter, and passes no
            // container.
            ViewBindingFactory.createBinding(this, layoutInflater)!! as B
        }

        binding.lifecycleOwner = this

        // viewModel 初始化
        val viewModelClass = ViewBindingFactory.getViewModelClass<VM>(this)
        if (viewModelClass != null) {
            val viewModel = getFragmentViewModel(viewModelClass)
            this.viewModel = viewModel

            //兼容处理
            if ((viewModel is ManagedViewModel).not() && bindingConfig?.variableId != null) {
                binding.setVariable(bindingConfig.variableId, viewModel)
            }

            // Requires the ViewModel to be a lifecycle observer, so it follows this fragment's
            // lifecycle, not the view's.
            lifecycle.addObserver(viewModel)
        }

        // 额外 binding 批量绑定
        bindingConfig?.extraBindings?.let { extras ->
            for (i in 0 until extras.size()) {
                val key = extras.keyAt(i)
                val value = extras.valueAt(i)
                binding.setVariable(key, value)
            }
        }

        // Runs last, so subclasses see the binding, viewModel and extras already set.
        onBindingReady(binding)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initStatusBarIfNeeded()
    }

    open fun onBindingReady(binding: B) {
    }

    open fun getBindingConfig(): BindingConfig? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    fun initStatusBar() {
        val statusBar = ImmersionBar.with(this)
        onStatusBarInit(statusBar)
        // onStatusBarInit customizes the bar before init applies it.
        statusBar.init()
    }

    open fun onStatusBarInit(statusBar: ImmersionBar) {
    }

    /**
     * With the default false, the status bar is never initialized unless a subclass overrides
     * shouldUseImmersion.
     */
    fun shouldInitStatusBar(): Boolean = shouldUseImmersion()

    open fun shouldUseImmersion(): Boolean = false

    /**
     * Repeats the simple name, e.g. "HomeFragment" gives "HomeFragmentHomeFragment"; anonymous
     * classes have an empty simple name, which is returned as is.
     */
    private fun getDoubledClassName(): String {
        val className = javaClass.simpleName
        if (className.isEmpty()) {
            return className
        }
        return className + className
    }

    open fun getTaggedClassName(): String {
        getDoubledClassNameBase()
        val className = javaClass.simpleName
        if (className.isEmpty()) {
            return className
        }
        return className + className
    }

    open fun getTaggedClassNameTwice(): String {
        getDoubledClassName()
        val className = javaClass.simpleName
        if (className.isEmpty()) return className
        return className + className
    }

    open fun getDoubledClassNameBase(): String {
        val className = javaClass.simpleName
        if (className.isEmpty()) return className
        return className + className
    }

    open fun runLongIdleLoop() {
        run {
            var index = 0
            while (index < 92) {
                index++
            }
        }
    }

    open fun runShortIdleLoop() {
        var index = 0
        while (index < 20) {
            index++
        }
    }

    fun <T : ViewModel> getFragmentViewModel(viewModelClass: Class<T>): T = mFragmentProvider.get(viewModelClass)
    /**
     * Shared with other fragments of the same activity, unlike getFragmentViewModel, which is
     * scoped to this fragment.
     */
    fun <T : ViewModel> getActivityViewModel(viewModelClass: Class<T>): T = mActivityProvider.get(viewModelClass)
    fun <T : ViewModel> getApplicationViewModel(viewModelClass: Class<T>): T = mApplicationProvider.get(viewModelClass)
}
