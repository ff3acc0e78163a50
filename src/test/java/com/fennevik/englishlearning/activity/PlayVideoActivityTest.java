/*
 * Robolectric tests of the player screen, started directly with a two-video bundle built the way
 * PlaylistsEnglish builds one. They check that the indexed video is the one loaded into the
 * WebView and the only one highlighted, and that a list tap moves both. They also check that the
 * favourite button stores every field of the playing video and stays hidden while that video is
 * stored. Each test starts with an empty favourites database.
 */
package com.fennevik.englishlearning.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fennevik.englishlearning.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Video;
import unnamed.VideoFavoriteDb;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /** Starts the player as PlaylistsEnglish does: the whole list and the tapped index. */
    private static PlayVideoActivity play(int index) throws Exception {
        AppDriver.startStandIn();
        ArrayList<Video> videos = new ArrayList<>();
        videos.add(new Video("tfSpk000001", "Speaking Task 1", "English Coach", "6:40", "30512 views", "none"));
        videos.add(new Video("tfSpk000002", "Speaking Task 2", "English Coach", "7:02", "22004 views", "none"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("LIST_ADAPTER", videos);
        bundle.putInt("send_INDEX", index);
        // The keys BUNDLE, LIST_ADAPTER and send_INDEX must match what PlayVideoActivity reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("BUNDLE", bundle);
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    private static void assertPlaying(PlayVideoActivity player, int index) {
        assertEquals("https://www.youtube.com/embed/" + player.videos.get(index).getVideoId(),
                shadowOf(player.player).getLastLoadedUrl());
        // Every video except the one at index must have selected set to false.
        for (int i = 0; i < player.videos.size(); i++)
            assertEquals(i == index, player.adapter.getVideo(i).selected);
    }

    @Test
    public void playsTheIndexedVideoAndATapMovesTheHighlight() throws Exception {
        PlayVideoActivity player = play(1);
        assertPlaying(player, 1);
        ((ListView) player.findViewById(R.id.lvVideos)).performItemClick(null, 0, 0);
        assertPlaying(player, 0);
    }

    @Test
    public void favoriteButtonStoresThePlayingVideoAndIsHiddenOnceStored() throws Exception {
        PlayVideoActivity player = play(1);
        player.btnAddFavorite.performClick();
        Video stored = new VideoFavoriteDb(RuntimeEnvironment.getApplication()).getAllVideos().get(0);
        Video playing = player.videos.get(1);
        // Joins all six fields on each side, so one assert compares every column the database
        // keeps.
        assertEquals(playing.getVideoId() + playing.getTitle() + playing.getChannelName() + playing.getDuration() + playing.getViews() + playing.getThumbnail(),
                stored.getVideoId() + stored.getTitle() + stored.getChannelName() + stored.getDuration() + stored.getViews() + stored.getThumbnail());
        assertEquals(View.GONE, player.btnAddFavorite.getVisibility());

        ((ListView) player.findViewById(R.id.lvVideos)).performItemClick(null, 0, 0);
        // Video 0 is not stored, so moving to it brings the button back.
        assertEquals(View.VISIBLE, player.btnAddFavorite.getVisibility());
        // A new player on video 1 finds the stored favourite and starts with the button hidden.
        assertEquals(View.GONE, play(1).btnAddFavorite.getVisibility());
    }
}
