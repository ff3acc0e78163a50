/*
 * Builds the category drawer from fixed group and child names, handles taps on its rows, and shows
 * one favourites fragment in the content frame. addGroup fills the shared groups list that
 * ExpandableItemAdapter reads, so every group must be added before the adapter is built in
 * onCreate. Taps go through childClickListener. A favourites child swaps the fragment according to
 * its position, and any other child starts PlaylistActivity with that child's name. favoriteGroup
 * is kept as a reference so the listener can recognise the favourites group without relying on its
 * index or title.
 */
package com.fennevik.englishlearning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.fennevik.englishlearning.R;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.ChildItem;
import unnamed.ExpandableGroup;
import unnamed.ExpandableItemAdapter;
import unnamed.FavoritePlaylistFragment;
import unnamed.FavoriteVideosFragment;

/**
 * The start: a drawer with the category menu over a frame that shows the favourites. A category
 * opens PlaylistActivity; a favourites child swaps the fragment in the frame.
 */
public class MainActivity extends AppCompatActivity {
    DrawerLayout drawerLayout;
    ExpandableListView menuView;
    ExpandableItemAdapter menuAdapter;
    /**
     * Shared by addGroup and the adapter. Groups are added in order, so the first group added is
     * group position 0 in the listener.
     */
    ArrayList<ExpandableGroup> groups = new ArrayList<>();
    /**
     * Compared by reference in the listener, not by title, so renaming the group does not change
     * how taps are routed.
     */
    ExpandableGroup favoriteGroup;

    ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (groups.get(groupPosition) == favoriteGroup) {
                // Child 0 is Favorite Playlists and child 1 is Favorite Videos, matching the order
                // of the names passed to addGroup.
                showFragment(childPosition == 0 ? new FavoritePlaylistFragment() : new FavoriteVideosFragment());
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                ChildItem item = (ChildItem) menuAdapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(MainActivity.this, PlaylistActivity.class);
                // PlaylistActivity.setupPlaylist picks its playlists by this name.
                intent.putExtra("PLAYLIST_NAME", item.getName());
                startActivity(intent);
            }
            // Returning true marks the tap as handled by this listener.
            return true;
        }
    };

    /**
     * Every child of a group shares the group's icon. Names become children in the order given,
     * and an empty names array yields a group with no children.
     */
    private ExpandableGroup addGroup(String title, int icon, String... names) {
        ArrayList<ChildItem> children = new ArrayList<>();
        for (String name : names)
            children.add(new ChildItem(name, icon));
        ExpandableGroup group = new ExpandableGroup(title, children);
        groups.add(group);
        return group;
    }

    private void showFragment(BaseFragment fragment) {
        // replace removes whatever fragment is in frameContent, so only one favourites fragment
        // shows at a time. The commit runs on a later pass of the main looper, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContent, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The favourites rows show thumbnails, so the ImageLoader is set up before any fragment.
        PlaylistActivity.initImageLoader(this);

        favoriteGroup = addGroup("FAVORITES", R.drawable.ic_menu_favorites, "Favorite Playlists", "Favorite Videos");
        addGroup("SKILLS", R.drawable.ic_menu_skills, "PRONUNCIATION", "VOCABULARY", "SPEAKING", "LISTENING",
                "READING", "WRITING", "GRAMMAR", "IDIOMS", "CONVERSATION");
        addGroup("EXAMS", R.drawable.ic_menu_exams, "IELTS", "TOEIC", "TOEFL");
        addGroup("NEWS", R.drawable.ic_menu_news, "VOA", "BBC", "CNN");
        addGroup("LEARN WITH SHOWS", R.drawable.ic_menu_shows, "TED TALKS", "ENGLISH WITH CELEBRITIES",
                "MIND YOUR LANGUAGE", "EXTRA ENGLISH BBC");
        addGroup("TV SHOWS", R.drawable.ic_menu_tv, "Jimmy Kimmel Live", "The Ellen Show", "The Late Late Show",
                "Team Coco", "Steve TV Show", "Little Big Shots");

        drawerLayout = findViewById(R.id.drawerLayout);
        menuView = findViewById(R.id.elvMenu);
        menuAdapter = new ExpandableItemAdapter(this, groups);
        menuView.setAdapter(menuAdapter);
        // Every group starts expanded, so all children are visible without tapping a header.
        for (int i = 0; i < groups.size(); i++)
            menuView.expandGroup(i);
        menuView.setOnChildClickListener(childClickListener);

        // On recreation the fragment manager restores the last fragment itself. Only a first
        // launch sets the default, so a restored choice such as Favorite Videos is kept.
        if (savedInstanceState == null)
            showFragment(new FavoritePlaylistFragment());
        // The drawer opens on every create, whether or not the activity was restored.
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
