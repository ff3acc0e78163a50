/*
 * Robolectric tests of the category screen reached by tapping TOEFL in MainActivity's menu, with
 * replies coming from the local YouTubeServer. They check row titles and counts, and that search
 * filters by title regardless of case, with taps opening the filtered row. They check that rows
 * arriving after a search or after the screen stopped still appear, and the toast for a search
 * before any row has loaded. They also cover the favourite button and the path through
 * PlaylistsEnglish to the player. Waiting is done with waitFor on the adapter count, because
 * replies arrive through the main looper.
 */
package com.fennevik.englishlearning.activity;

import static com.fennevik.englishlearning.activity.AppDriver.clickMenu;
import static com.fennevik.englishlearning.activity.AppDriver.follow;
import static com.fennevik.englishlearning.activity.AppDriver.idle;
import static com.fennevik.englishlearning.activity.AppDriver.startMain;
import static com.fennevik.englishlearning.activity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import com.fennevik.englishlearning.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Playlist;
import unnamed.PlaylistFavoriteDb;
import unnamed.Video;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {

    /** Opens TOEFL from the menu; the stand-in holds two of its five playlists. */
    private static PlaylistActivity openToefl() throws Exception {
        MainActivity main = startMain();
        // Group 2 child 2 is TOEFL, the third of IELTS, TOEIC and TOEFL under EXAMS.
        clickMenu(main, 2, 2);
        final PlaylistActivity activity = follow(main, PlaylistActivity.class);
        // Waits for the two known playlists and for three toasts, one for each of the five minus
        // two playlists the server does not hold, so no reply is still pending afterwards.
        waitFor(() -> activity.adapter.getCount() == 2 && ShadowToast.shownToastCount() == 3);
        return activity;
    }

    /** Starts TOEFL's screen as the menu asks, up to onResume, before the looper hands it any answer. */
    private static ActivityController<PlaylistActivity> startToefl() throws Exception {
        MainActivity main = startMain();
        clickMenu(main, 2, 2);
        // Stops at resume without idling the looper, so each test controls when replies are
        // delivered.
        return Robolectric.buildActivity(PlaylistActivity.class, shadowOf(main).getNextStartedActivity()).create().start().postCreate(null).resume();
    }

    private static void search(PlaylistActivity activity, String query) {
        ((SearchView) activity.findViewById(R.id.mnSearch)).setQuery(query, false);
    }

    @Test
    public void rowsCarryTitleAndCountAndUnknownIdsAreLeftOut() throws Exception {
        PlaylistActivity activity = openToefl();
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < activity.adapter.getCount(); i++)
            rows.put(activity.adapter.getPlaylist(i).getTitle(), activity.adapter.getPlaylist(i).getNumberVideos());
        assertEquals("3 Videos", rows.get("TOEFL Listening Practice"));
        assertEquals("2 Videos", rows.get("TOEFL Speaking Tips"));
        // Ids the server does not know end in the toast text Loading.
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersByTitleAndATapOpensTheFilteredRow() throws Exception {
        PlaylistActivity activity = openToefl();
        ListView list = (ListView) activity.findViewById(R.id.lvPlaylist);
        // Each query names one title in a different case, paired with the id that the title's row
        // must open.
        String[][] cases = {{"speaking", "PL539FF17D2377A34E"}, {"LISTENING", "PL6434B98632F06DB0"}};
        for (String[] c : cases) {
            search(activity, c[0]);
            assertEquals(1, activity.adapter.getCount());
            list.performItemClick(null, 0, 0);
            // follow takes the intent that this tap started, so the next case starts with no
            // intent left over.
            assertEquals(c[1], follow(activity, PlaylistsEnglish.class).playlistId);
        }
        // An empty query brings back every row.
        search(activity, "");
        assertEquals(2, activity.adapter.getCount());
    }

    @Test
    public void rowsThatArriveAfterASearchJoinTheFilteredList() throws Exception {
        final PlaylistActivity activity = startToefl().get();
        // Waits for only the first reply, so the search runs while the other reply is still
        // pending.
        waitFor(() -> activity.adapter.getCount() == 1);
        // Calls the listener directly, and the second row must still pass the filter when it
        // arrives.
        activity.searchListener.onQueryTextChange("toefl");
        waitFor(() -> activity.adapter.getCount() == 2);
    }

    @Test
    public void rowsStillLoadingWhenTheScreenStopsArriveWhenItComesBack() throws Exception {
        // Stops the screen before any reply is delivered, then brings it back. Rows fetched in the
        // meantime must show after the restart.
        final ActivityController<PlaylistActivity> screen = startToefl().pause().stop();
        screen.restart().resume();
        waitFor(() -> screen.get().adapter.getCount() == 2);
    }

    @Test
    public void searchBeforeAnyRowHasLoadedAsksToWait() throws Exception {
        AppDriver.startStandIn();
        // A name with no playlists means no row ever loads, so any search comes too early.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaylistActivity.class).putExtra("PLAYLIST_NAME", "NO SUCH CATEGORY");
        PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class, intent).setup().get();
        search(activity, "toefl");
        assertEquals("Data is loading! Please wait a few second!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getCount());
    }

    @Test
    public void favoriteButtonAsksThenStoresThePlaylistAndHides() throws Exception {
        PlaylistActivity activity = openToefl();
        ListView list = (ListView) activity.findViewById(R.id.lvPlaylist);
        // getView builds a fresh row with its own button, which hides itself after Yes.
        View row = activity.adapter.getView(0, null, list);
        View button = row.findViewById(R.id.btnAdd_Favorite);
        button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ArrayList<Playlist> stored = new PlaylistFavoriteDb(RuntimeEnvironment.getApplication()).getAllPlaylists();
        assertEquals(activity.adapter.getPlaylist(0).getPlaylistId(), stored.get(0).getPlaylistId());
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertEquals("Add To Favorite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playlistsEnglishListsTheVideosAndATapPlaysOne() throws Exception {
        PlaylistActivity activity = openToefl();
        // Filters down to the one listening playlist, so row 0 is the playlist to open.
        search(activity, "listening");
        ((ListView) activity.findViewById(R.id.lvPlaylist)).performItemClick(null, 0, 0);
        final PlaylistsEnglish videos = follow(activity, PlaylistsEnglish.class);
        assertEquals("TOEFL Listening Practice", videos.getSupportActionBar().getTitle());
        // That playlist holds three videos, and rows appear only after the reply to the second
        // request.
        waitFor(() -> videos.adapter.getCount() == 3);
        Video second = videos.adapter.getVideo(1);
        assertEquals("Listening: Biology Lecture", second.getTitle());
        assertEquals("9:05", second.getDuration());
        assertEquals("8741 views", second.getViews());
        // 62:00 is one hour and two minutes, because the minutes include the hours.
        assertEquals("62:00", videos.adapter.getVideo(2).getDuration());

        ((ListView) videos.findViewById(R.id.lvVideos)).performItemClick(null, 1, 0);
        PlayVideoActivity player = follow(videos, PlayVideoActivity.class);
        assertEquals(3, player.videos.size());
        // Row 1 was tapped, so the second video is the highlighted one.
        assertTrue(player.videos.get(1).selected);
    }
}
