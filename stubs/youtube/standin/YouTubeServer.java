// A small working stand-in for the YouTube Data API v3 server, for runs on this machine. It serves,
// on 127.0.0.1, the calls the app makes (playlistItems, playlists, videos, and the thumbnail URLs it
// hands out), each answer computed from a JSON data file: playlists with id, title and videos, each
// video with id, title, channel, duration and views. thumbnail.png beside the data file is every
// thumbnail. Start: YouTubeServer <data file> <port>, then point the app's youtube.api.url at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YouTubeServer {
    private final JSONArray playlists;
    private final byte[] thumbnail;
    private final HttpServer server;

    public YouTubeServer(String dataFile, int port) throws IOException, JSONException {
        Path data = Paths.get(dataFile);
        playlists = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getJSONArray("playlists");
        thumbnail = Files.readAllBytes(data.resolveSibling("thumbnail.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The API address to give the app, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws Exception {
        System.out.println("YouTube stand-in at " + new YouTubeServer(args[0], Integer.parseInt(args[1])).url());
    }

    /**
     * The part and key parameters are never read, so every call is answered without a key and with
     * all parts filled in; the real API needs part and an API key or OAuth token.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        int status = 200;
        String type = "application/json";
        byte[] body = null;
        try {
            JSONObject answer = new JSONObject();
            JSONArray items = new JSONArray();
            String[] ids = query.getOrDefault("id", "").split(",");
            if (path.equals("playlistItems")) {
                JSONObject playlist = find(playlists, query.get("playlistId"));
                if (playlist == null) {
                    status = 404;
                    answer.put("error", new JSONObject().put("code", 404).put("message", "playlistNotFound"));
                } else {
                    JSONArray videos = playlist.getJSONArray("videos");
                    // maxResults is used as given, with no cap, and there is no pageToken or
                    // nextPageToken, so only the first page is ever served; the real API caps it
                    // at 50 and pages with tokens.
                    int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
                    for (int i = 0; i < Math.min(max, videos.length()); i++) {
                        JSONObject video = videos.getJSONObject(i);
                        items.put(new JSONObject().put("snippet", snippet(video)
                                .put("resourceId", new JSONObject().put("videoId", video.getString("id")))));
                    }
                    answer.put("pageInfo", new JSONObject().put("totalResults", videos.length()).put("resultsPerPage", max));
                    answer.put("items", items);
                }
            } else if (path.equals("playlists")) {
                for (String id : ids) {
                    JSONObject playlist = find(playlists, id);
                    if (playlist != null)
                        items.put(new JSONObject().put("id", id).put("snippet", snippet(playlist)));
                }
                answer.put("items", items);
            } else if (path.equals("videos")) {
                for (String id : ids) {
                    for (int i = 0; i < playlists.length(); i++) {
                        JSONObject video = find(playlists.getJSONObject(i).getJSONArray("videos"), id);
                        if (video != null) {
                            items.put(new JSONObject().put("id", id)
                                    .put("snippet", snippet(video).put("channelTitle", video.getString("channel")))
                                    .put("contentDetails", new JSONObject().put("duration", video.getString("duration")))
                                    .put("statistics", new JSONObject().put("viewCount", video.getString("views"))));
                            break;
                        }
                    }
                }
                answer.put("items", items);
            } else if (path.startsWith("thumbnails/")) {
                type = "image/png";
                body = thumbnail;
            } else {
                status = 404;
                answer.put("error", new JSONObject().put("code", 404).put("message", "notFound"));
            }
            if (body == null)
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | NumberFormatException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject find(JSONArray list, String id) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id))
                return list.getJSONObject(i);
        }
        return null;
    }

    /** A snippet with the title and the medium thumbnail of a playlist or video. */
    private JSONObject snippet(JSONObject entry) throws JSONException {
        // Only a medium thumbnail is listed, and every such URL serves the same thumbnail.png,
        // unlike the real API, which lists several sizes per item.
        String thumbnailUrl = url() + "thumbnails/" + entry.getString("id") + ".png";
        return new JSONObject().put("title", entry.getString("title"))
                .put("thumbnails", new JSONObject().put("medium", new JSONObject().put("url", thumbnailUrl)));
    }
}
