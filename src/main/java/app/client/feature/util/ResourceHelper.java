/*
 * A static resolve that returns its argument unchanged; the private constructor blocks instances.
 */
package app.client.feature.util;

/** The code's hidden strings stay hidden: no decoder, each comes back as given. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String resolve(String encoded) {
        return encoded;
    }
}
