/*
 * Runs the app against a local ContentServer started on the port of the app's content_server_url.
 * The first test drives MainActivity from launch to a tap on the first row. The second calls
 * MainFragmentViewModel.loadData directly and checks its results and the ErrorHandler log.
 * waitUntil bridges the worker thread and Robolectric's paused main looper.
 */
package app.client.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.call.projects.ctsiy.R;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.client.feature.home.viewmodel.MainFragmentViewModel;
import app.livewallpaper.core.module.feature.wallpaper.LiveWallpaperService;
import app.main.adapter.ItemListAdapter;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** The start: the launcher activity with the content server stand-in; and loadData's other answers. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Started only by tests that need it; stopServer closes it after every test.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private void startServer() throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.content_server_url));
        server = ContentServer.start(url.getPort(), Path.of("stubs/contentserver/items.json"));
    }

    /**
     * Polls up to 500 times, about 5 s, idling the main looper between checks so posted work runs;
     * the final idle runs whatever the last check found.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsServerItemsAndTapOpensWallpaperPicker() throws Exception {
        startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Items arrive only after the main looper runs the result posted from the worker thread.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(10, list.getAdapter().getItemCount());
        // getLatestDialog must be non-null here, so the loading dialog was made and has been
        // dismissed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ItemListAdapter.ViewHolder row = (ItemListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Ocean Waves", row.titleView.getText().toString());

        // The tap saves the item's path in the default shared preferences and starts the wallpaper
        // picker for a result.
        row.clickTarget.performClick();
        assertEquals("/sdcard/Movies/ocean_waves.mp4",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("", null));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10001, picker.requestCode);
        assertEquals(new ComponentName(activity, LiveWallpaperService.class), picker.intent.getParcelableExtra(""));
    }

    /** Loads a page in a bare activity's lifecycle; waits for the answer to reach the main thread. */
    private MainFragmentViewModel load(int page) throws Exception {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Drains startup work, so the only later main-looper task is the request's outcome.
        shadowOf(Looper.getMainLooper()).idle();
        MainFragmentViewModel viewModel = new MainFragmentViewModel(RuntimeEnvironment.getApplication());
        viewModel.loadData(owner, page);
        // The condition turns true as soon as the worker's outcome is pending, and waitUntil's
        // final idle then runs it.
        waitUntil(() -> !shadowOf(Looper.getMainLooper()).isIdle());
        return viewModel;
    }

    @Test
    public void loadDataPostsNothingForEmptyPageOrUnreachableServer() throws Exception {
        startServer();
        // Page 3 leaves the results unset and logs no error.
        assertNull(load(3).getResults().getValue());
        assertTrue(ShadowLog.getLogsForTag("ErrorHandler").isEmpty());
        assertEquals(2, load(2).getResults().getValue().getData().size());

        // Stopping the server makes the next request fail to connect, and ErrorHandler logs that
        // once.
        server.stop(0);
        server = null;
        assertNull(load(1).getResults().getValue());
        // The count covers the whole test, so the earlier loads added nothing.
        assertEquals(1, ShadowLog.getLogsForTag("ErrorHandler").size());
    }
}
