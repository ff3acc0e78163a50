/*
 * Takes the video list and the start index from the intent bundle, builds the list and the player,
 * then sends both the first play and every later tap through playVideo. playVideo keeps a single
 * selected video in the shared list and points the WebView at that video's embed page. It shows
 * the favourite button only while VideoFavoriteDb does not hold that video. The favourite button
 * stores whatever playing refers to at the moment of the click.
 */
package com.fennevik.englishlearning.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.fennevik.englishlearning.R;

import java.util.ArrayList;

import unnamed.FavoriteVideoAdapter;
import unnamed.Video;
import unnamed.VideoFavoriteDb;

/**
 * Plays one video of the list handed in the "BUNDLE" extra (LIST_ADAPTER and send_INDEX) in a
 * WebView showing its embed page, with the whole list below and the playing video highlighted.
 */
public class PlayVideoActivity extends AppCompatActivity {
    WebView player;
    Button btnAddFavorite;
    ListView videoView;
    FavoriteVideoAdapter adapter;
    ArrayList<Video> videos;
    Video playing;
    VideoFavoriteDb database;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            playVideo(position);
        }
    };

    View.OnClickListener favoriteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button is hidden right after the insert, so the same video cannot be stored
            // twice from this screen.
            database.insertVideo(playing);
            btnAddFavorite.setVisibility(View.GONE);
            Toast.makeText(PlayVideoActivity.this, "Add To Favorite", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Clears the flag on every video before setting it on the chosen one. It then notifies the
     * adapter so the rows redraw with the new highlight.
     */
    private void playVideo(int index) {
        for (Video video : videos)
            video.setSelected(false);
        playing = adapter.getVideo(index);
        playing.setSelected(true);
        adapter.notifyDataSetChanged();
        player.loadUrl("https://www.youtube.com/embed/" + playing.getVideoId());
        // Checked again on every play, so moving to a video that is not yet stored shows the
        // button again after it was hidden.
        btnAddFavorite.setVisibility(database.isVideoFavorite(playing) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        PlaylistActivity.initImageLoader(this);
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        videos = (ArrayList<Video>) bundle.getSerializable("LIST_ADAPTER");
        database = new VideoFavoriteDb(this);

        player = findViewById(R.id.wvPlayer);
        // Turned on before any loadUrl because the embed page runs its player in JavaScript.
        player.getSettings().setJavaScriptEnabled(true);
        btnAddFavorite = findViewById(R.id.btnAddFavorite);
        btnAddFavorite.setOnClickListener(favoriteClickListener);
        videoView = findViewById(R.id.lvVideos);
        videoView.setOnItemClickListener(itemClickListener);
        adapter = new FavoriteVideoAdapter(videos, this);
        videoView.setAdapter(adapter);

        // Must run last, because playVideo uses adapter, player, btnAddFavorite and database, all
        // of which are set above.
        playVideo(bundle.getInt("send_INDEX"));
    }
}
