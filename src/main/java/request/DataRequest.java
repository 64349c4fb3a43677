/*
 * Runs one content-server request. create starts the worker at once and returns the request, onto
 * which the caller chains its lifecycle and callbacks. The worker builds the query, requires HTTP
 * 200, reads and parses the body, and posts one outcome to the main looper. isAlive and the
 * callbacks are read only at delivery.
 */
package request;

import android.call.projects.ctsiy.R;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.client.feature.data.remote.model.CategoryItem;
import app.client.feature.data.remote.model.ResultData;
import app.client.feature.ui.common.binding.ErrorHandler;
import app.client.feature.ui.common.binding.ResultCallback;
import app.core.lib.frame.holder.AppContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A GET to the content server with the args as query parameters, run off the main thread. The
 * answer (or the failure) comes back on the main thread, to the callbacks set by then.
 */
public class DataRequest {
    /**
     * All outcomes pass through this handler, so callbacks never run on the worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LifecycleOwner owner;
    private ResultCallback<ResultData> callback;
    private ErrorHandler errorHandler;

    private DataRequest() {
    }

    public static DataRequest create(Map<String, ?> args) {
        DataRequest request = new DataRequest();
        // Requires AppContextHolder's application, which ClientApplication.onCreate sets.
        String url = AppContextHolder.instance.getApplication().getString(R.string.content_server_url);
        // If create runs on the main thread, setters chained right after it finish before the
        // posted outcome can run.
        new Thread(() -> request.fetch(url, args)).start();
        return request;
    }

    private static String query(Map<String, ?> args) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> arg : args.entrySet()) {
            // '?' goes before the first pair and '&' before the rest, with both sides UTF-8
            // URL-encoded: {page=2} gives ?page=2, and an empty map leaves the URL unchanged.
            query.append(query.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(arg.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(arg.getValue()), "UTF-8"));
        }
        return query.toString();
    }

    /** Delivery stops once the owner is destroyed. */
    public DataRequest bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public DataRequest onSuccess(ResultCallback<ResultData> callback) {
        this.callback = callback;
        return this;
    }

    public DataRequest onError(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    private void fetch(String serverUrl, Map<String, ?> args) {
        try {
            // Appended as is, so the configured URL must carry no query of its own.
            String url = serverUrl + query(args);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
                }
                // Inside the try, so a non-200 status or a malformed body also ends in onError.
                ResultData result = parse(readAll(connection.getInputStream()));
                mainHandler.post(() -> {
                    if (isAlive() && callback != null) callback.onResult(result);
                });
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            mainHandler.post(() -> {
                if (isAlive() && errorHandler != null) errorHandler.onError(e);
            });
        }
    }

    private boolean isAlive() {
        // A null owner always delivers; otherwise a destroyed owner drops the outcome and neither
        // callback runs.
        return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static ResultData parse(String body) throws Exception {
        // Expects an object whose data array holds title and path strings. A missing key throws
        // and ends in onError, while an empty array gives an empty list. Items come back with no
        // action.
        JSONArray data = new JSONObject(body).getJSONArray("data");
        List<CategoryItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            items.add(new CategoryItem(item.getString("title"), item.getString("path")));
        }
        return new ResultData(items);
    }
}
