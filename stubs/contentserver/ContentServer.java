// Stand-in for the app's content server, which is outside the app: serves pages of items
// (title and video path each) from a JSON data file, on this machine's loopback.
// Run: ContentServer <port> <data file>, e.g. 18080 stubs/contentserver/items.json
package contentserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ContentServer {
    static final int PAGE_SIZE = 10;

    public static HttpServer start(int port, Path dataFile) throws IOException, JSONException {
        JSONArray items = new JSONArray(Files.readString(dataFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/items", exchange -> {
            int status = 200;
            byte[] body;
            try {
                // The page number is the value of the request's one query parameter.
                String query = exchange.getRequestURI().getRawQuery();
                int page = Integer.parseInt(URLDecoder.decode(query.substring(query.indexOf('=') + 1), StandardCharsets.UTF_8));
                JSONArray pageItems = new JSONArray();
                for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(items.length(), page * PAGE_SIZE); i++) {
                    pageItems.put(items.get(i));
                }
                body = new JSONObject().put("data", pageItems).toString().getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException | JSONException e) {
                status = 400;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
    }
}
