/*
 * Fetches a playlist through two chained Volley requests on one queue, filling the shared videos
 * list that both VideoListAdapter and the tap handler read. loadVideos collects up to 50 video ids
 * from playlistItems and passes them, joined by commas, to loadVideoDetails. loadVideoDetails
 * turns each item of the reply into a Video row with formatted duration and view text. Rows appear
 * only after the second reply and its notifyDataSetChanged. A tap passes the whole list and the
 * tapped position to PlayVideoActivity. A failed request goes to errorListener, and a reply that
 * does not parse is printed and dropped.
 */
package com.fennevik.englishlearning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fennevik.englishlearning.R;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Video;
import unnamed.VideoListAdapter;

/**
 * Lists the videos of the playlist named by the PLAYLIST_ID extra. A tap plays the video with the
 * whole list, as FavoriteVideosFragment does.
 */
public class PlaylistsEnglish extends AppCompatActivity {
    RequestQueue queue;
    ListView videoView;
    VideoListAdapter adapter;
    /**
     * Created once and filled in place, so the adapter built in onCreate sees rows added later.
     */
    ArrayList<Video> videos = new ArrayList<>();
    String playlistId;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // Passes the whole list, so the player can offer every video and highlight the tapped
            // one through send_INDEX.
            bundle.putSerializable("LIST_ADAPTER", videos);
            bundle.putInt("send_INDEX", position);
            Intent intent = new Intent(PlaylistsEnglish.this, PlayVideoActivity.class);
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);
        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // A failed request only shows this toast and leaves the list as it is.
            Toast.makeText(PlaylistsEnglish.this, "Loading", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Asks for the playlist's video ids, then for those videos' details, which carry the duration
     * and view count that VideoFavoriteDb needs.
     */
    private void loadVideos() {
        // Asks for one page of at most 50 playlist items, with the snippet part that carries each
        // item's video id.
        String url = PlaylistActivity.apiUrl + "playlistItems?part=snippet&maxResults=50&playlistId=" + playlistId + "&key=" + PlaylistActivity.apiKey;
        queue.add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONArray items = jsonObject.getJSONArray("items");
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < items.length(); i++) {
                        // Puts a comma before every id except the first, so ids a, b and c become
                        // a,b,c, the form the videos request's id parameter takes.
                        if (i > 0)
                            ids.append(',');
                        ids.append(items.getJSONObject(i).getJSONObject("snippet").getJSONObject("resourceId").getString("videoId"));
                    }
                    // Runs only after the whole array has parsed, so a JSONException on any item
                    // means the details request is never sent.
                    loadVideoDetails(ids.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener));
    }

    private void loadVideoDetails(String ids) {
        // One request fetches all the ids together, with snippet for title, channel and thumbnail,
        // contentDetails for duration and statistics for view count.
        String url = PlaylistActivity.apiUrl + "videos?part=snippet,contentDetails,statistics&id=" + ids + "&key=" + PlaylistActivity.apiKey;
        queue.add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    JSONArray items = jsonObject.getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        JSONObject snippet = item.getJSONObject("snippet");
                        // The API gives an ISO 8601 duration such as PT4M13S, shown as 4:13.
                        Duration duration = Duration.parse(item.getJSONObject("contentDetails").getString("duration"));
                        // Rows are added in reply order. toMinutes counts whole minutes including
                        // hours, so PT1H2M gives 62:00, and getSeconds() % 60 keeps the leftover
                        // seconds padded to two digits. A view count of 8741 becomes the text 8741
                        // views.
                        videos.add(new Video(item.getString("id"), snippet.getString("title"), snippet.getString("channelTitle"),
                                String.format("%d:%02d", duration.toMinutes(), duration.getSeconds() % 60),
                                item.getJSONObject("statistics").getString("viewCount") + " views",
                                snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url")));
                    }
                    // Called once per reply, after all rows are added, so the list redraws a
                    // single time.
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, errorListener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlists_english);
        // Read before loadVideos, which builds its URL from it.
        playlistId = getIntent().getStringExtra("PLAYLIST_ID");
        getSupportActionBar().setTitle(getIntent().getStringExtra("PLAYLIST_NAME"));
        // Set up before any row with a thumbnail is drawn.
        PlaylistActivity.initImageLoader(this);

        videoView = findViewById(R.id.lvVideos);
        videoView.setOnItemClickListener(itemClickListener);
        adapter = new VideoListAdapter(videos, this);
        videoView.setAdapter(adapter);

        // One queue per activity, created before loadVideos adds to it.
        queue = Volley.newRequestQueue(this);
        loadVideos();
    }
}
