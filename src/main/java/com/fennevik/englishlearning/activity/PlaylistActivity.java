/*
 * Shows a searchable list of video playlists for one category, chosen by the PLAYLIST_NAME extra,
 * and opens PlaylistsEnglish for the tapped row. onCreate picks the category's fixed playlist ids
 * and binds a PlaylistAdapter to the ListView. For each id it then sends a count request to the
 * YouTube Data API, and a successful count triggers a second request for the title and thumbnail.
 * Each finished pair adds a Playlist to the shared playlists list and pushes the rows that match
 * searchText into the adapter. The search box filters by title once the first row has arrived, and
 * both request queues are stopped in onStop and started again in onRestart.
 */
package com.fennevik.englishlearning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fennevik.englishlearning.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import unnamed.PlaylistAdapter;
import unnamed.Playlist;
import com.google.android.gms.ads.AdRequest;

public class PlaylistActivity extends AppCompatActivity {
    /**
     * Starts empty and is replaced in setupPlaylist. If the category name matches no case there,
     * it stays empty, so loadPlaylistDetails sends no requests and the list stays blank.
     */
    ArrayList<String> playlistIds = new ArrayList<>();

    //Request queues for downloading playlist data
    RequestQueue queue, detailQueue;
    //View for Items in ListView
    ListView playlistView;
    AdView adView;
    //Adapter that is used to displayed items in ListView
    PlaylistAdapter adapter;
    /**
     * Holds every row fetched so far, in the order their detail responses arrived rather than the
     * order of playlistIds. The adapter starts out holding this same list object and is later
     * handed filtered copies of it.
     */
    ArrayList<Playlist> playlists = new ArrayList<>();

    /**
     * Written by every count response. Responses for different ids can interleave, so each
     * response copies the value into its own countText before it sends the second request.
     */
    String videoCount;
    /**
     * Becomes true once the first playlist row has been parsed and added, and is never reset.
     * Until then, search input is refused with a toast.
     */
    private boolean loaded = false;
    /**
     * The last search text; rows that arrive after a search are filtered by it too.
     */
    String searchText = "";
    //Google Api Key
    static String apiKey = "YOUR_API_KEY";
    //YouTube Data API address; a run on this machine points it at the stand-in in stubs/
    static String apiUrl = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/");

    SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to SearchView; the filtering has already
            // happened as the text changed.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Before any row exists, the typed text is not saved to searchText. Rows that arrive
            // later are then filtered by the empty string, which keeps them all, even if the box
            // holds text.
            if (loaded) {
                searchText = newText;
                //Lọc kết quả
                ArrayList<Playlist> filterResults = filterPlaylists(playlists, newText);
                //Gán kết quả đã lọc lên adapter
                adapter.setPlaylists(filterResults);
                //Cập nhật adapter
                adapter.notifyDataSetChanged();
            } else
                Toast.makeText(PlaylistActivity.this, "Data is loading! Please wait a few second!", Toast.LENGTH_SHORT).show();
            // Returning false tells SearchView the change was not consumed, so its default
            // handling still runs.
            return false;
        }


    };

    /**
     * Each category getter builds a new list on every call. Its strings are playlist ids, which
     * loadPlaylistDetails sends as the playlistId and id query parameters, and setupPlaylist maps
     * one category name to one getter.
     */
    private ArrayList<String> getTedTalkIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PL70DEC2B0568B5469");
        strings.add("PLKHkb13CdsGHhioVkmpb4B9dQi9hAiEFl");
        strings.add("PL0nKakcqb4tRMwpoDZOEVyt_p-QZrKIpC");
        strings.add("PLpbKWzQiUcQuYWgN2Ot-6Asaf2Ld6sfSA");
        strings.add("PLOGi5-fAu8bHaEGV52hSzl8QeUM4933Xy");
        strings.add("PL2fE5B_96BGAudx2LSYUMWqePqhQAurZn");
        strings.add("PL9sA8HKjDkC_TWnYbLPBo79XPtkcTZO8V");
        strings.add("PLBcCddUs5LsxdLWcgKHlI7RMj9sRVX20o");
        strings.add("PLKQf5fthNLsyedP1zlWdwklB93jnzX0wR");
        strings.add("PLkJ1DTzH7eWdQpl5EapGat2zN2E7bfxlA");
        strings.add("PLJTXSMas_Be1ObYMReRwp6S84E4pwlKsk");
        strings.add("PL2fE5B_96BGB1R-hO3dGGWasWl6br2cJp");
        return strings;
    }

    private ArrayList<String> getCelebrityIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PL_xqs-tCfzNoobI6PRET4iWZBuMXgMHpT");
        strings.add("PLiZj-Ik9MmM1DMqYiK1kcgFGEIJodh_Y2");
        strings.add("PLMdDrIM5JRUlzMxXCApk1TJd9HCDppF9f");
        strings.add("PLVk4uAhs1PAN1aEAprOAcEghr8SzVE4aa");
        strings.add("PLm68O2x9d3b2Cs7ocyL0oT6ORh1lCEzKc");
        strings.add("PLF7ObFttC9B3qf4g-HUF91SIc6oDLuxD9");
        strings.add("PLiZj-Ik9MmM0Q3BHmoJlfgJLFbjRr5nzP");
        strings.add("PLiZj-Ik9MmM3zA_KMm75qY8d75AhVFQsD");
        strings.add("PLiZj-Ik9MmM38FPZJXeueUDB8bArjvNAb");
        return strings;
    }

    private ArrayList<String> getMindYourLanguageIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLOCJhiuTHcH5dMk2Oo4RwsrYdgcjYMGcD");
        strings.add("PLOCJhiuTHcH4oZamQv9d9PL8u12_SvKED");
        strings.add("PLOCJhiuTHcH7nz_kxSI8DvCBU25j3eP8M");
        strings.add("PLzduPuQCQgeWFTqJq2VgJPzVdSt0GRcW6");
        return strings;
    }

    /**
     * Holds a single id. That same id also appears in getConversationIds, so the playlist is
     * fetched and listed under both categories.
     */
    private ArrayList<String> getExtraEnglishBbcIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLdYSWqTrWP2jyqWIdjsATbrb11uN_BMrF");
        return strings;
    }

    private ArrayList<String> getEllenShowIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLvIRsfQ8Jjj0zxNGiP77Hmg67q0OFzT2j");
        strings.add("PLuW4g7xujBWfU26JUTW1DGs3hk4LD5KaL");
        strings.add("PLuW4g7xujBWcASSNwz5DoJSzw-weHJ9OM");
        strings.add("PLuW4g7xujBWeVVu952gAVdoD01hSVHltq");
        strings.add("PLuW4g7xujBWdj1BY8t5VGci9NBtUNQsS_");
        strings.add("PLuW4g7xujBWd4wXkOk6KwOJNeSwfhy4xj");
        strings.add("PLuW4g7xujBWfHO8LsyRk_Qn4BQrNT_TpU");
        return strings;
    }

    private ArrayList<String> getLateLateShowIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLBRtB60pWL0TsfOWSCQvS9fKgoT51Iigc");
        strings.add("PLZ1f3amS4y1ftZgJNsvD4wWk8seB4twt0");
        strings.add("PLWDPPtaZcOTSgmEntx4cCXxsNeaX8Wb4i");
        strings.add("PLORyT5oA2V82pxJc6GrzulWeiC9_gBg5L");
        strings.add("PLORyT5oA2V80SRZRwaATDsbyb9a9xsLhG");
        strings.add("PLZ1f3amS4y1fLR1IB0X35gHXYmr5B4qTb");
        return strings;
    }

    private ArrayList<String> getJimmyKimmelIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLs4hTtftqnlBl4rqfv-r6PB8ONrUaa__V");
        strings.add("PLs4hTtftqnlDhtuDiar5Q0G8rtRlbX3BW");
        strings.add("PLs4hTtftqnlCrhT0aQnErcGDKtYz7gnTz");
        strings.add("PLs4hTtftqnlAfhawBAgdjiCck6Nhj22N8");
        strings.add("PLs4hTtftqnlBuue-6Q1WKBHVAjLKV3H_D");
        strings.add("PLs4hTtftqnlDC5SaEiR_vZV_3ThM6f_VW");
        return strings;
    }

    private ArrayList<String> getTeamCocoIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLVL8S3lUHf0RqD7TZ6hohWk8Sd3asaqnY");
        strings.add("PL82F269F11AB50FA4");
        strings.add("PLVL8S3lUHf0TT2SGhaJy5FREpv2rUx2i3");
        strings.add("PLVL8S3lUHf0T6W2gKhIsVOTB_S2NLC08J");
        strings.add("PLVL8S3lUHf0TRs7E1xzv187cZQlbPAYGk");
        strings.add("PLZgHHcOev6Tmt4TZY907KtmVDQx7jDtmj");
        strings.add("PLwGqv-F9tvzVblUJeI9aXjna3RG9sPFqw");
        return strings;
    }

    private ArrayList<String> getSteveShowIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLUJKb1ciCTN2RP-7Bo_1-vvzpdz8kQA_q");
        strings.add("PLQaOoH32QUQSnXbHhfPYsGkqbeX2b-uZC");
        strings.add("PLmtcKKdGjr8nk2hu3k0QO579TR8bOrBwC");
        strings.add("PLmtcKKdGjr8nuo-wyE3XvUiqGfA7M3ZIf");
        strings.add("PLmtcKKdGjr8njtB8YZinoqHsL_564wZMb");
        strings.add("PLmtcKKdGjr8nE_bYf37_Px_ia8T41dKcV");
        strings.add("PLmtcKKdGjr8mlK7D0CXjY947xHbnyf9cc");
        strings.add("PLmtcKKdGjr8n-irT-cQpNVsZMCNaEQEJP");
        return strings;
    }

    private ArrayList<String> getLittleBigShotsIds() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("PLiLh3MMmgKcxebxHZPNgInZaLl1Uam9BS");
        strings.add("PLHqdFKIQHdbL0cFO4A9oc_Sq_4bFttJO0");
        strings.add("PLtKRkXRBRPqqy3yjsvRTju0aDPFfn4ab_");
        strings.add("PLiLh3MMmgKczdcZ5K-pT7gNaxCWW4Fbrj");
        strings.add("PLiLh3MMmgKczvLFS22Yx0s5CaymhrSB3i");
        strings.add("PLiLh3MMmgKcwwch0zY7r82Dpdw2FqYUrN");
        strings.add("PLiLh3MMmgKcxKNCxh6VtUw4y08N_GUc_5");
        strings.add("PLiLh3MMmgKczLH6Mt_Ed2_vw-BZpdnVcD");
        return strings;
    }

    /**
     * Returns a new list of the rows whose title contains keySearch, ignoring case, and leaves the
     * input list unchanged. For example, the title "English Grammar" and the key "GRAM" become
     * "english grammar" and "gram"; indexOf gives 8, so the row is kept. An empty key gives
     * indexOf 0 and keeps every row.
     */
    private ArrayList<Playlist> filterPlaylists(ArrayList<Playlist> playlists, String keySearch) {
        ArrayList<Playlist> results = new ArrayList<>();
        for (int i = 0; i < playlists.size(); i++) {
            String playlistName = playlists.get(i).getTitle();
            playlistName = playlistName.toLowerCase();
            // Lowercasing the key inside the loop gives the same result on every pass. An empty
            // playlists list skips the loop and returns an empty result.
            keySearch = keySearch.toLowerCase();
            if (playlistName.indexOf(keySearch) > -1)
                results.add(playlists.get(i));
        }
        return results;
    }

    /**
     * Sends one count request per playlist id on queue. The detail request for an id goes on
     * detailQueue only after that id's count arrives, so a row needs both responses to succeed.
     * Volley runs the requests in the background and delivers their callbacks on the main thread,
     * so rows can appear in any order relative to playlistIds.
     */
    private void loadPlaylistDetails() {
        int size = playlistIds.size();
        for (int i = 0; i < size; i++) {
            // Final so the nested listeners can read it; each loop pass captures its own id.
            final String playlistId = playlistIds.get(i);

            // The first request asks only for pageInfo(totalResults), so the response carries the
            // playlist's video count and nothing else. For example, totalResults 42 becomes the
            // text "42 Videos".
            String url = apiUrl + "playlistItems?fields=pageInfo(totalResults)&part=snippet&playlistId=" + playlistId + "&key=" + apiKey;
            // The null body makes this a plain GET with no JSON payload.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    try {
                        // A missing pageInfo or totalResults throws JSONException, which is caught
                        // below. In that case no detail request is sent and that playlist never
                        // gets a row.
                        int count = jsonObject.getJSONObject("pageInfo").getInt("totalResults");
                        videoCount = count + " Videos";
                        // The shared videoCount field may be overwritten by another id's count
                        // before this detail response arrives, so the row takes its count from
                        // this local copy.
                        final String countText = videoCount;

                        // The fields filter trims the response to items[].snippet.title and
                        // snippet.thumbnails.medium.url, which is the same path parsed below.
                        String url = apiUrl + "playlists?fields=items(snippet(title,thumbnails(medium(url))))&part=snippet&id=" + playlistId + "&key=" + apiKey;
                        JsonObjectRequest detailsRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                try {
                                    JSONArray items = jsonObject.getJSONArray("items");
                                    // Only the first item is read because a single id is
                                    // requested. An empty items array throws JSONException, and
                                    // the row is skipped.
                                    JSONObject item = items.getJSONObject(0);
                                    JSONObject snippet = item.getJSONObject("snippet");
                                    String playlistTitle = snippet.getString("title");
                                    JSONObject thumbnails = snippet.getJSONObject("thumbnails");
                                    JSONObject medium = thumbnails.getJSONObject("medium");
                                    String thumbnailUrl = medium.getString("url");
                                    //Thêm item duyệt dc vào ArrayList playlists
                                    playlists.add(new Playlist(playlistId, thumbnailUrl, playlistTitle, countText));
                                    // The adapter shows the rows that match the last search.
                                    adapter.setPlaylists(filterPlaylists(playlists, searchText));
                                    //Cập nhật ListView
                                    adapter.notifyDataSetChanged();
                                    // Set only after a row has been added, so the search box
                                    // starts working only when there is something to filter.
                                    loaded = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // When the detail request fails, only this toast is shown; the
                                // count already fetched for this id is dropped, and the playlist
                                // gets no row.
                                Toast.makeText(PlaylistActivity.this, "Loading", Toast.LENGTH_SHORT).show();
                            }
                        });
                        //Thêm playlist từ google Api vào detailQueue;
                        detailQueue.add(detailsRequest);
                        detailQueue.getCache().clear();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // When the count request fails, the detail request for this id is never sent.
                    Toast.makeText(PlaylistActivity.this, "Loading", Toast.LENGTH_SHORT).show();
                }
            });

            // queue must already exist at this point, which is why onCreate creates both queues
            // before it calls this method.
            queue.add(request);
            queue.getCache().clear();
        }
    }

    /**
     * Reads the category name from the launching intent, shows it as the action bar title, picks
     * the matching id list and wires the ListView to a new adapter over playlists. It must run
     * before loadPlaylistDetails because the response handlers use both playlistIds and adapter.
     */
    private void setupPlaylist() {
        Bundle extras = getIntent().getExtras();
        // The value must equal one of the case labels below exactly, including case, for any ids
        // to be selected.
        String playlistName = extras.getString("PLAYLIST_NAME");
        getSupportActionBar().setTitle(playlistName);
        //Chọn danh sách playlist theo tên
        switch (playlistName) {
            case "PRONUNCIATION":
                playlistIds = getPronunciationIds();
                break;
            case "VOCABULARY":
                playlistIds = getVocabularyIds();
                break;
            case "SPEAKING":
                playlistIds = getSpeakingIds();
                break;
            case "LISTENING":
                playlistIds = getListeningIds();
                break;
            case "READING":
                playlistIds = getReadingIds();
                break;
            case "WRITING":
                playlistIds = getWritingIds();
                break;
            case "GRAMMAR":
                playlistIds = getGrammarIds();
                break;
            case "IDIOMS":
                playlistIds = getIdiomsIds();
                break;
            case "CONVERSATION":
                playlistIds = getConversationIds();
                break;
            case "IELTS":
                playlistIds = getIeltsIds();
                break;
            case "TOEIC":
                playlistIds = getToeicIds();
                break;
            case "TOEFL":
                playlistIds = getToeflIds();
                break;
            case "VOA":
                playlistIds = getVoaIds();
                break;
            case "BBC":
                playlistIds = getBbcIds();
                break;
            case "CNN":
                playlistIds = getCnnIds();
                break;
            case "TED TALKS":
                playlistIds = getTedTalkIds();
                break;
            case "ENGLISH WITH CELEBRITIES":
                playlistIds = getCelebrityIds();
                break;
            case "MIND YOUR LANGUAGE":
                playlistIds = getMindYourLanguageIds();
                break;
            case "EXTRA ENGLISH BBC":
                playlistIds = getExtraEnglishBbcIds();
                break;
            case "Jimmy Kimmel Live":
                playlistIds = getJimmyKimmelIds();
                break;
            case "The Ellen Show":
                playlistIds = getEllenShowIds();
                break;
            case "The Late Late Show":
                playlistIds = getLateLateShowIds();
                break;
            case "Team Coco":
                playlistIds = getTeamCocoIds();
                break;
            case "Steve TV Show":
                playlistIds = getSteveShowIds();
                break;
            case "Little Big Shots":
                playlistIds = getLittleBigShotsIds();
                break;

        }

        // The ListView is found after the ids are chosen but before any request is sent, so no row
        // can arrive before the adapter is attached.
        playlistView = findViewById(R.id.lvPlaylist);
        //Lắng nghe sự kiên kích vào 1 phần tử trên ListView
        playlistView.setOnItemClickListener(itemClickListener);
        // The adapter is given the playlists list itself, so rows appended later show up after
        // notifyDataSetChanged, until a filtered list replaces it.
        adapter = new PlaylistAdapter(playlists, this);

        playlistView.setAdapter(adapter);
    }

    private ArrayList<String> getPronunciationIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PL561A27CCFAFA84CF");
        ids.add("PLD6B222E02447DC07");
        ids.add("PLSMkZwHWA0acn1S9sFcmvzbzDxjDjpy18");
        ids.add("PLpLRk365gbPYp6asP_n8ru-D6WWje4mCB");

        ids.add("PLDFEA29FEFA2346B7");
        ids.add("PLYUnSfe8fihc0RuvoN_S8hbKKBcn0DZcJ");
        ids.add("PLcetZ6gSk96-ayXj5thbTpbh2vHWpP08o");
        return ids;
    }

    private ArrayList<String> getVocabularyIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLJco4U2ZVEPTUQ2T0_isTv80JTZhFfUOo");
        ids.add("PLC045C43423D84311");
        ids.add("PL6BDo90oiwpTlYAYSitjwWn29BEdCBi9j");
        ids.add("PLpLRk365gbPZNsx8twWQ-bAuKOJ3wJ760");

        ids.add("PL1MxVBsQo85q6Yb2v9hLIurN6nm7vTBMi");
        ids.add("PLDmgZy3Wa1Ei0GN4Y30otM6_1qgPYtdMA");

        return ids;
    }

    private ArrayList<String> getSpeakingIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLF467B6C12B713A03");
        ids.add("PL5O4AI7RqvGGBrVMsIBvG-WjsRielAFih");
        ids.add("PL0F9405E2DE3D9C86");
        ids.add("PLBAH_GfJiuYzJj1J5CPHV_nWMyw7H1zi9h");

        ids.add("PLTKNk9CpoJDnxVr8ppPpa_pW2HuX8vHYs");
        ids.add("PLpLRk365gbPZnk7MF4xX0ZwoTUoOazsT6");
        return ids;
    }

    private ArrayList<String> getListeningIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLTx8MIKPuDwT9cC97fMKmIN2mOIGrKhq3");
        ids.add("PLTx8MIKPuDwQpvTeZY7huXAD4v7Q3DBm4");
        ids.add("PLTx8MIKPuDwS-IV6z8-6qFmi3iHZ2SaES");
        ids.add("PLTx8MIKPuDwSgtYQp2eh27KF9EHQKWF4Y");
        ids.add("PLTx8MIKPuDwQNTAofRqVWvrNvD9gg5aEx");

        ids.add("PL6LBemHIKXw-FXcnVd9ZOWXI32A-4KurZ");

        return ids;
    }

    private ArrayList<String> getReadingIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLZhfMe4khENvD0wX0YMSShNxtzTdc5WIV");
        ids.add("PLkfGMru7MSclZkNH7Bzhe3mb35G5Xe_y4");
        ids.add("PLfQSN9FlyB6RumUTLuDAGY3m6YpBLHSsw");
        ids.add("PL1ECF842014D455FD");
        ids.add("PL6274A3AF6C5A4234");

        return ids;
    }

    private ArrayList<String> getWritingIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLC90B81A9777A41A3");
        ids.add("PLfQSN9FlyB6Q8MTULKyIHzqKeXpBbxES6");
        ids.add("PLaNNx1k0ao1uqeoX7foS0JcHO5TBrBdyu");
        ids.add("PLfQSN9FlyB6T2jCi9GYh7DJ6FBEw1LGc7");

        ids.add("PLrPhmmx5j5b8Li4n-P5pvh-8w5OMEhUpI");
        return ids;
    }

    private ArrayList<String> getGrammarIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PL891E69DA6560B21E");
        ids.add("PLD6t6ckHsruY_i7_rZhKcRBmXDdawiqUM");
        ids.add("PL6BDo90oiwpS4_AM1c0s0ozpROeE2A9ff");
        ids.add("PLpLRk365gbPaY0U_9zYYRY5JmStMZ9NSI");
        ids.add("PLrPhmmx5j5b-fI9Ygpc2fPVD8f3aUMwPB");

        return ids;
    }

    /**
     * One id here also appears in getVoaIds, so that playlist is listed under both categories.
     */
    private ArrayList<String> getIdiomsIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLFB0DCA376C15EA3C");
        ids.add("PL9RMSeRTVd2O45QyQgtRRAso1_UUVsps1");
        ids.add("PLd9hCvj34W5hJZwjdghwQQi3XhpSZO9sx");
        ids.add("PL5O4AI7RqvGFb1yKYv-uFe8Wn5uj32qbn");
        ids.add("PL9F384170D8B4460F");


        return ids;
    }

    private ArrayList<String> getConversationIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PL-asoN1mBKSV5zkwUu7BQlRB7pgx1zxft");
        ids.add("PLjPWtACbY0xlKUBEFrZKfALxTS8hHwWEt");
        ids.add("PL87R9IBWBIvtakqEnas1nKyhn0gLNTTlh");
        ids.add("PLdYSWqTrWP2jyqWIdjsATbrb11uN_BMrF");

        ids.add("PLoNSttXDAT06VQDQTXSN85DjSiSWZAoiQ");


        return ids;
    }

    private ArrayList<String> getIeltsIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLaNNx1k0ao1v8I2C8DAxXOayC3dG00xtj");
        ids.add("PL4A2946C35E60DD3E");
        ids.add("PLNYdg3vjQT6OVBzH9YYo99874ewOXKPYA");
        ids.add("PLOSo0A8ngEXUYH1yBcpEdpQafYzV-xS0x");

        ids.add("PL3T1886Z9VZRXbwbE2yOYZ9QU6f4XiUQw");
        ids.add("PL5FYYvsPyGmKCPTajuCJf_EcUaCcHDIcD");
        return ids;
    }

    private ArrayList<String> getToeicIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLjCw5iaiPkIOLk4K-A8msVxPeCTZa8jWX");
        ids.add("PLMpc_kK2pAaM_bmFr-6_OhK2WM_h6Dyjv");
        ids.add("PLSFgK8I59IABEV5yU_qDxL9ikv56OYsOM");
        ids.add("PLekbe_9ymD0jrhhHGudLQZFgP7xq5OJs0");
        ids.add("PLkIjzTEjYkvzxoWYAJktDsBkEdQjzbfEa");

        return ids;
    }

    private ArrayList<String> getToeflIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLeDqZ378ieDYz8aTjt_Yf8RhcFNpPWkq8");
        ids.add("PL6nmekKrybvTvMOhONc7ccBYVyL-5xuHT");
        ids.add("PL6434B98632F06DB0");
        ids.add("PL539FF17D2377A34E");
        ids.add("PL499345C34BF71B4C");

        return ids;
    }

    private ArrayList<String> getVoaIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLd9hCvj34W5it4a-RMzhlwNJ-edf5HU3Q");
        ids.add("PLd9hCvj34W5hJZwjdghwQQi3XhpSZO9sx");
        ids.add("PLd9hCvj34W5gf8KTJU_vLuc9dLTTWFahC");
        ids.add("PLd9hCvj34W5gmAliTbPvJxZhAAzitreqp");

        ids.add("PLd9hCvj34W5iVP6xGb5ehJWl9UU-Q0sGu");
        ids.add("PLd9hCvj34W5gR8u7liXqZeWLsVnhR5ZPV");
        ids.add("PL3C1A50EBD8730AE1");
        ids.add("PLDED49243CC4118C3");
        ids.add("PL46706B4B3D2E6C5E");
        ids.add("PL6FA614EF0CB2AD82");
        ids.add("PL02D94E1D33933A51");


        return ids;
    }

    private ArrayList<String> getCnnIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLKCPZ9mz3bx8qiB5w7Yoj_gc-TX5-7ZRZ");
        ids.add("PL6XRrncXkMaXZ3crQn_WaO1wB_2T8oefV");
        ids.add("PL-ds-bcxRKLy54cvJHg0q9jjUXCW9zRCK");
        ids.add("PL6XRrncXkMaWktHeYEhZzULNn6Nmw2AwX");

        ids.add("PL6XRrncXkMaX-6U9rv-cWJ1_YAfNksxrS");
        ids.add("PL51A3D1CEAF24256C");
        ids.add("PL6XRrncXkMaVk9bFUuc1-nNwJrhke0m9j");
        return ids;
    }

    private ArrayList<String> getBbcIds() {
        ArrayList<String> ids = new ArrayList<>();
        ids.add("PLcetZ6gSk968Hfadz3HfPsN3QNGSbSMir");
        ids.add("PLcetZ6gSk968osFdoDReyVXyNrZOhO9b3");
        ids.add("PLcetZ6gSk969oGvAI0e4_PgVnlGbm64bp");
        ids.add("PLcetZ6gSk96_CjrIGtpxRjzzTbWmDl9NB");
        ids.add("PLcetZ6gSk968l1s4WuxwyhiyEUmg5GOZC");
        return ids;
    }

    //Lắng nghe sự kiện khi kích vào 1 item trên ListView
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The next screen receives the tapped playlist's id and title under the PLAYLIST_ID
            // and PLAYLIST_NAME keys, the latter being the same key this activity reads its
            // category from.
            Intent intent = new Intent(PlaylistActivity.this, PlaylistsEnglish.class);
            // The row is read from the adapter, which holds the filtered list after a search.
            intent.putExtra("PLAYLIST_ID", adapter.getPlaylist(position).getPlaylistId());
            intent.putExtra("PLAYLIST_NAME", adapter.getPlaylist(position).getTitle());
            startActivity(intent);
        }
    };

    /**
     * Static because it configures the process-wide ImageLoader singleton rather than anything in
     * this activity. Images shown through that loader use these defaults, cached both in memory
     * and on disk, unless they are given their own options.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .build();

        ImageLoader.getInstance().init(config);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        // setupPlaylist comes first so that playlistIds and adapter exist before any response
        // handler runs. Both queues are created before loadPlaylistDetails adds requests to them.
        setupPlaylist();
        initImageLoader(this);
        queue = Volley.newRequestQueue(this);
        detailQueue = Volley.newRequestQueue(this);
        loadPlaylistDetails();

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads on its own and does not wait for the playlist requests.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The SearchView is the action view of the mnSearch item in menu_main. The menu is built
        // after onCreate, so the adapter this listener uses already exists.
        SearchView sv = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.mnSearch));
        sv.setOnQueryTextListener(searchListener);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Each ad lifecycle call is guarded because adView is null until onCreate finds it.
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The ad is paused before the superclass pause so it stops together with the activity.
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    protected void onResume() {
        // The ad resumes alongside the activity each time it returns to the foreground.
        if (adView != null)
            adView.resume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the queues halts their pending playlist requests until onRestart starts them
        // again.
        if (queue != null)
            queue.stop();
        if (detailQueue != null)
            detailQueue.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, so both queues were already created in onCreate. Starting
        // them again sends the requests that were still pending when they were stopped.
        queue.start();
        detailQueue.start();
    }
}
