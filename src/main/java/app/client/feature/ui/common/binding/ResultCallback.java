/*
 * Receives a request's result; DataRequest calls it only on the main thread.
 */
package app.client.feature.ui.common.binding;

public interface ResultCallback<T> {
    void onResult(T result);
}
