/*
 * Drives LiveWallpaperService.VideoEngine through surface, visibility and completion callbacks as
 * the system would, using Robolectric's media player and a WallpaperManager shadow that counts
 * clear calls. Each test saves a path and creates the surface to start playback. It then checks
 * the player captured by the create listener, the clear count, the picker or the event bus.
 */
package app.livewallpaper.core.module.feature.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The service as the system drives it, with the device's media described as the host does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveWallpaperServiceTest.ClearCountingWallpaperManager.class)
public class LiveWallpaperServiceTest {
    /** The host's WallpaperManager keeps no state that clear() changes: count the calls. */
    @Implements(WallpaperManager.class)
    public static class ClearCountingWallpaperManager extends ShadowWallpaperManager {
        /**
         * Static so the test can read it without the shadow instance; createEngine resets it.
         */
        static int clears;

        @Implementation
        protected void clear() {
            clears++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final WallpaperManager wallpaperManager = WallpaperManager.getInstance(app);
    private MediaPlayer player;
    private LiveWallpaperService.VideoEngine engine;

    @Before
    public void createEngine() {
        ClearCountingWallpaperManager.clears = 0;
        for (String path : new String[] {"/sdcard/a.mp4", "/sdcard/b.mp4"}) {
            // Registers each path with a 5000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        // Keeps the latest MediaPlayer created, so player always refers to the engine's current
        // one.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
        // Made before a path is saved: see the README on the hidden preference keys.
        engine = (LiveWallpaperService.VideoEngine) Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
    }

    private void showOnSurface(String savedPath) {
        // Saved before the surface is created; the idle then runs whatever the engine posted to
        // the main looper.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("", savedPath).apply();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void makeCurrentWallpaper() throws Exception {
        // Granted before setWallpaperComponent, which checks it; getWallpaperInfo then reports the
        // service as current.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        wallpaperManager.setWallpaperComponent(new ComponentName(app, LiveWallpaperService.class));
        assertNotNull(wallpaperManager.getWallpaperInfo());
    }

    @Test
    public void playsSavedVideoPausesWhenHiddenAndClearsOnCompletion() throws Exception {
        showOnSurface("/sdcard/a.mp4");
        assertTrue(player.isPlaying());
        // Hiding pauses rather than stops, and showing resumes the same player.
        engine.onVisibilityChanged(false);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());

        shadowOf(player).invokeCompletionListener();
        // Reaching the end of the video clears the wallpaper exactly once.
        assertEquals(1, ClearCountingWallpaperManager.clears);

        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        // Losing the surface releases the player.
        assertEquals(State.END, shadowOf(player).getState());
        // Must not throw after release; any exception here fails the test.
        engine.onVisibilityChanged(true);
    }

    @Test
    public void setWhileCurrentTellsRunningEngineToLoadNewPath() throws Exception {
        showOnSurface("/sdcard/a.mp4");
        makeCurrentWallpaper();
        List<Boolean> events = new ArrayList<>();
        LiveEventBus.<Boolean>get("").observeForever(events::add);
        Activity activity = Robolectric.setupActivity(Activity.class);

        // With the service already current, no picker starts: the running engine switches to b.mp4
        // and the observed bus channel carries a single true.
        LiveWallpaperService.setLiveWallpaper(activity, "/sdcard/b.mp4");
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(DataSource.toDataSource("/sdcard/b.mp4"), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(List.of(true), events);
    }

    @Test
    public void broadcastAudibleSetsEngineVolume() {
        showOnSurface("/sdcard/a.mp4");
        // Volume is 1 when audible and 0 when not, read from the left channel; each broadcast
        // needs the idle to arrive.
        LiveWallpaperService.broadcastAudible(app, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        LiveWallpaperService.broadcastAudible(app, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
    }

    @Test
    public void emptySavedPathClearsWallpaperAndThrows() {
        // The exception escapes showOnSurface before its idle, and the clear has already happened,
        // so clears is 1.
        assertThrows(IllegalArgumentException.class, () -> showOnSurface(""));
        assertEquals(1, ClearCountingWallpaperManager.clears);
    }
}
