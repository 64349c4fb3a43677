// A fault of the host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names this
// API 36 class, which SDK 35 lacks; without it WallpaperManager throws NoClassDefFoundError.
package android.app.wallpaper;

/**
 * Empty: the WallpaperManager shadow only needs the class to load.
 */
public final class WallpaperDescription {
}
