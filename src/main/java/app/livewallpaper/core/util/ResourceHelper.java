/*
 * A static decode that returns its argument unchanged; the private constructor blocks instances.
 */
package app.livewallpaper.core.util;

/** The code's hidden strings stay hidden: no decoder, each comes back as given. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
