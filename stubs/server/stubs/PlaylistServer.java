// Stand-in for the playlist service (playlistItems, part=snippet) and the more-apps list, which
// can't be had here. It serves the files of one folder on 127.0.0.1:
// /youtube/v3/playlistItems?part=snippet&playlistId=ID&maxResults=N[&pageToken=T] pages through
// ID.json, a JSON array of playlist items, and answers {"error":...} to an unknown playlist;
// any other path answers the file of that name, such as /apps.json.
package stubs;

import com.sun.net.httpserver.HttpExchange;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Serves a folder's files on a free loopback port and pages playlist JSON arrays for the playlist
 * items path.
 */
public final class PlaylistServer implements AutoCloseable {
    private final Path folder;
    private final HttpServer server;

    public PlaylistServer(Path folder) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The address of a playlist as the app keeps it, with its query string. */
    public String playlistUrl(String playlistId, int maxResults) {
        return url("/youtube/v3/playlistItems?part=snippet&maxResults=" + maxResults + "&playlistId=" + playlistId);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        try {
            if (path.equals("/youtube/v3/playlistItems")) {
                // An unknown playlist gets its error body with status 200, whereas the YouTube
                // Data API sends HTTP 404.
                body = page(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = folder.resolve(path.substring(1)).normalize();
                body = file.startsWith(folder) && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
                status = body.length > 0 ? 200 : 404;
            }
        } catch (JSONException e) {
            body = e.toString().getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String page(Map<String, String> query) throws IOException, JSONException {
        String id = query.getOrDefault("playlistId", "");
        Path file = folder.resolve(id + ".json").normalize();
        if (!"snippet".equals(query.get("part")) || id.isEmpty() || !file.getParent().equals(folder) || !Files.isRegularFile(file)) {
            return new JSONObject().put("error", new JSONObject().put("code", 404)
                    .put("message", "The playlist identified with the request's playlistId parameter cannot be found.")).toString();
        }
        JSONArray all = new JSONArray(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        // Page tokens are plain item indexes here, not the API's opaque tokens, and no API key is
        // checked.
        int start = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        // maxResults is not capped at 50 as in the API.
        int end = Math.min(all.length(), start + Integer.parseInt(query.getOrDefault("maxResults", "5")));
        JSONArray items = new JSONArray();
        for (int index = start; index < end; ++index) {
            items.put(all.get(index));
        }
        JSONObject page = new JSONObject().put("items", items)
                .put("pageInfo", new JSONObject().put("totalResults", all.length()).put("resultsPerPage", items.length()));
        return (end < all.length() ? page.put("nextPageToken", String.valueOf(end)) : page).toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
