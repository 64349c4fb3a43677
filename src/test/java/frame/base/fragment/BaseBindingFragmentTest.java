/*
 * Runs BaseBindingFragment under Robolectric as an app screen uses it: host() builds a resumed
 * BaseActivity, show() commits a ConfigFragment into its content frame, and each test checks what
 * the fragment set up. ConfigFragment supplies its layout through a BindingConfig and uses
 * CountingViewModel, while its immersion flag and statusBarInits counter steer and observe the
 * status bar hook. The last test inflates generated bindings without a fragment.
 */
package frame.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.call.projects.ctsiy.R;
import android.content.res.Configuration;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.client.feature.ui.common.binding.DialogButtonBinding;
import app.client.feature.ui.common.binding.MainBinding;

import config.BindingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The fragment frame as a screen of the app uses it, and the binding classes. */
@RunWith(RobolectricTestRunner.class)
public class BaseBindingFragmentTest {

    /**
     * Counts attach calls and skips super.attach, so a test can check that the fragment attaches
     * its view model exactly once.
     */
    public static class CountingViewModel extends BaseViewModel {
        int attached;

        public CountingViewModel(@NonNull Application application) {
            super(application);
        }

        @Override
        public void attach(@NonNull LifecycleOwner owner) {
            attached++;
        }
    }

    /** A screen whose binding comes from its config. */
    public static class ConfigFragment extends BaseBindingFragment<DialogButtonBinding, CountingViewModel> {
        /**
         * Set before show(); statusBarInits only counts, so any value above zero means the hook
         * ran.
         */
        boolean immersion;
        int statusBarInits;

        @Override
        public BindingConfig getBindingConfig() {
            SparseArray<Object> extras = new SparseArray<>();
            extras.put(2, "extra");
            return new BindingConfig(R.layout.acpcx4lerzmi, 1, extras);
        }

        @Override
        public boolean shouldUseImmersion() {
            return immersion;
        }

        @Override
        public void onStatusBarInit(@NonNull com.gyf.immersionbar.ImmersionBar statusBar) {
            statusBarInits++;
        }
    }

    private static BaseActivity<?, ?> host() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private static ConfigFragment show(BaseActivity<?, ?> activity, ConfigFragment fragment) {
        // commitNow runs the transaction at once, on a host that setup() has already resumed, so
        // the view, binding and view model exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void bindingFromConfigAndViewModelFromType() {
        BaseActivity<?, ?> activity = host();
        ConfigFragment fragment = show(activity, new ConfigFragment());

        DialogButtonBinding binding = fragment.getBinding();
        // The fragment's view is the binding root, and the binding's lifecycle owner is the
        // fragment itself rather than its view lifecycle owner.
        assertSame(fragment.getView(), binding.getRoot());
        assertNotNull(binding.actionButton);
        assertSame(fragment, binding.getLifecycleOwner());
        assertEquals(1, fragment.getViewModel().attached);

        // Removing the fragment tears down its view, after which the binding must hold no
        // lifecycle owner.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertNull(binding.getLifecycleOwner());
    }

    @Test
    public void viewModelScopes() {
        BaseActivity<?, ?> activity = host();
        ConfigFragment first = show(activity, new ConfigFragment());
        ConfigFragment second = show(activity, new ConfigFragment());
        ConfigFragment elsewhere = show(host(), new ConfigFragment());
        Class<CountingViewModel> type = CountingViewModel.class;

        // getViewModel is the fragment-scoped instance; fragment scope is per fragment, activity
        // scope is shared by one activity's fragments, and application scope spans activities but
        // is separate from activity scope.
        assertSame(first.getViewModel(), first.getFragmentViewModel(type));
        assertNotSame(first.getFragmentViewModel(type), second.getFragmentViewModel(type));
        assertSame(first.getActivityViewModel(type), second.getActivityViewModel(type));
        assertNotSame(first.getActivityViewModel(type), elsewhere.getActivityViewModel(type));
        assertSame(first.getApplicationViewModel(type), elsewhere.getApplicationViewModel(type));
        assertNotSame(first.getActivityViewModel(type), first.getApplicationViewModel(type));
    }

    @Test
    public void statusBarOnlyWhenAskedAndAfterActivityCreated() {
        ConfigFragment immersive = new ConfigFragment();
        immersive.immersion = true;
        // Not attached yet, so a configuration change must not start the status bar although
        // immersion is on.
        immersive.onConfigurationChanged(new Configuration());
        assertEquals(0, immersive.statusBarInits);

        BaseActivity<?, ?> activity = host();
        // Adding the immersive fragment runs onStatusBarInit at least once, while a fragment left
        // at immersion false never does.
        assertTrue(show(activity, immersive).statusBarInits > 0);
        assertEquals(0, show(activity, new ConfigFragment()).statusBarInits);
    }

    @Test
    public void activityHooksShowAndHideLoadingIndicator() {
        ConfigFragment fragment = show(host(), new ConfigFragment());
        // true shows a cancelable loading dialog, false a non-cancelable one, and
        // notifyActivityCallback hides it; the same Dialog object shows again later, so one
        // indicator is reused.
        fragment.notifyActivityVisibility(true);
        Dialog indicator = ShadowDialog.getLatestDialog();
        assertTrue(indicator.isShowing());
        assertTrue(shadowOf(indicator).isCancelable());

        fragment.notifyActivityCallback();
        assertFalse(indicator.isShowing());

        fragment.notifyActivityVisibility(false);
        assertTrue(indicator.isShowing());
        assertFalse(shadowOf(indicator).isCancelable());
    }

    @Test
    public void bindingsInflateAndBindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(host());
        MainBinding main = MainBinding.inflate(inflater);
        // The root is the rootLayout field, header is a nested binding whose root has id
        // R.id.header, and bind() on an existing root finds the same views.
        assertSame(main.getRoot(), main.rootLayout);
        assertEquals(R.id.header, main.header.getRoot().getId());
        assertNotNull(main.coverImage);
        assertNotNull(main.recyclerView);
        assertSame(main.titleText, MainBinding.bind(main.getRoot()).titleText);

        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attachToRoot true the new view is added under parent, and the returned binding's
        // root is that added child.
        DialogButtonBinding dialog = DialogButtonBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), dialog.getRoot());
        assertNotNull(dialog.titleText);
        assertNotNull(dialog.subtitleText);
        assertSame(dialog.actionButton, DialogButtonBinding.bind(dialog.getRoot()).actionButton);
    }
}
