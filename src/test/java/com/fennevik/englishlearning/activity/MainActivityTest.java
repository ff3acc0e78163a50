/*
 * Robolectric tests of the start screen. Every menu child outside the favourites must open
 * PlaylistActivity titled with its name and holding playlist ids. Both favourites fragments must
 * show stored rows, open them on a tap and delete them after a confirmed long press. Tests store
 * rows through PlaylistFavoriteDb or VideoFavoriteDb before startMain, so the fragment finds them
 * when it is created. The last test checks that a favourite lookup closes the database it used.
 */
package com.fennevik.englishlearning.activity;

import static com.fennevik.englishlearning.activity.AppDriver.clickMenu;
import static com.fennevik.englishlearning.activity.AppDriver.follow;
import static com.fennevik.englishlearning.activity.AppDriver.idle;
import static com.fennevik.englishlearning.activity.AppDriver.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevik.englishlearning.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ExpandableGroup;
import unnamed.Playlist;
import unnamed.PlaylistFavoriteDb;
import unnamed.Video;
import unnamed.VideoFavoriteDb;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application, which each test gets afresh along with empty databases, so
     * stored favourites do not carry over between tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Holds a finger on the first row past the long-press time and lifts it: no tap may follow. Then answers Yes. */
    private static void longPressThenYes(MainActivity main, ListView list) {
        // Touches the centre of the first row.
        View row = list.getChildAt(0);
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        // Counted before the press, so a toast caused by a tap, such as the offline message, would
        // show up as a change.
        int toasts = ShadowToast.shownToastCount();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time passes the system long-press timeout, so the list fires its
        // long click before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The up event ends the gesture. A list that also fired a click would start an activity or
        // show a toast, and the next two asserts rule both out.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void everyCategoryOpensPlaylistActivityWithItsPlaylists() throws Exception {
        MainActivity main = startMain();
        // Walks the activity's own groups list, so any menu name added later is covered without
        // changing the test.
        for (int g = 0; g < main.groups.size(); g++) {
            ExpandableGroup group = main.groups.get(g);
            if (group == main.favoriteGroup)
                continue;
            for (int c = 0; c < group.getChildren().size(); c++) {
                clickMenu(main, g, c);
                PlaylistActivity playlists = follow(main, PlaylistActivity.class);
                assertEquals(group.getChildren().get(c).getName(), playlists.getSupportActionBar().getTitle());
                // Every menu name must map to at least one playlist id.
                assertFalse(playlists.playlistIds.isEmpty());
                playlists.finish();
            }
        }
    }

    @Test
    public void favoritePlaylistOpensWhenOnlineAndIsRemovedOnLongPress() throws Exception {
        // Stored before startMain, so the favourite playlists fragment reads the row when it is
        // created.
        new PlaylistFavoriteDb(app).insertPlaylist(new Playlist("PL539FF17D2377A34E", "none", "TOEFL Speaking Tips", "2 Videos"));
        MainActivity main = startMain();
        ListView list = (ListView) main.findViewById(R.id.lvFavoritePlaylist);
        assertEquals("TOEFL Speaking Tips", ((Playlist) list.getItemAtPosition(0)).getTitle());

        // While online, a tap opens PlaylistsEnglish with the stored id and title.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaylistsEnglish.class.getName(), intent.getComponent().getClassName());
        assertEquals("PL539FF17D2377A34E", intent.getStringExtra("PLAYLIST_ID"));
        assertEquals("TOEFL Speaking Tips", intent.getStringExtra("PLAYLIST_NAME"));

        // Setting no active network makes the next tap find the device offline. That tap must
        // start nothing and show the network toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("You need turn on network or wifi!", ShadowToast.getTextOfLatestToast());

        longPressThenYes(main, list);
        // Both the list on screen and the database must be empty after Yes.
        assertEquals(0, list.getCount());
        assertTrue(new PlaylistFavoriteDb(app).getAllPlaylists().isEmpty());
    }

    @Test
    public void favoriteVideoShowsItsDetailsPlaysAndIsRemovedOnLongPress() throws Exception {
        new VideoFavoriteDb(app).insertVideo(new Video("tfSpk000001", "Speaking Task 1", "English Coach", "6:40", "30512 views", "none"));
        MainActivity main = startMain();
        // Group 0 child 1 is Favorite Videos, so this swaps the frame to the videos fragment.
        clickMenu(main, 0, 1);
        ListView list = (ListView) main.findViewById(R.id.lvFavoriteVideo);
        // Builds a row straight from the adapter, so the check does not depend on the list having
        // been laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("6:40", ((TextView) row.findViewById(R.id.txtTimes)).getText().toString());
        assertEquals("30512 views", ((TextView) row.findViewById(R.id.txtViews)).getText().toString());

        list.performItemClick(null, 0, 0);
        PlayVideoActivity player = follow(main, PlayVideoActivity.class);
        assertEquals("tfSpk000001", player.playing.getVideoId());
        // The player receives the favourites list, which here holds one video.
        assertEquals(1, player.videos.size());

        longPressThenYes(main, list);
        assertEquals(0, list.getCount());
        assertTrue(new VideoFavoriteDb(app).getAllVideos().isEmpty());
    }

    @Test
    public void favoriteChecksCloseTheirDatabase() {
        PlaylistFavoriteDb playlists = new PlaylistFavoriteDb(app);
        // SQLiteOpenHelper hands back its shared connection, so if the check closes the database,
        // this handle reports closed.
        SQLiteDatabase open = playlists.getWritableDatabase();
        playlists.isPlaylistFavorite(new Playlist("PL539FF17D2377A34E", "none", "TOEFL Speaking Tips", "2 Videos"));
        assertFalse(open.isOpen());
        VideoFavoriteDb videos = new VideoFavoriteDb(app);
        open = videos.getWritableDatabase();
        videos.isVideoFavorite(new Video("tfSpk000001", "Speaking Task 1", "English Coach", "6:40", "30512 views", "none"));
        assertFalse(open.isOpen());
    }
}
