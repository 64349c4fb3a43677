/*
 * Writes a failed request's exception to the error log.
 */
package app.client.feature.ui.common.binding;

import android.util.Log;

/** Logs a request's failure. */
public class ErrorHandler {
    /**
     * MainScreenTest counts logs by this tag.
     */
    static final String TAG = "ErrorHandler";

    public void onError(Throwable error) {
        Log.e(TAG, "request failed", error);
    }
}
