package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.fennevik.englishlearning.R;
import com.fennevik.englishlearning.activity.PlaylistsEnglish;

import java.util.ArrayList;

/**
 * Shows favorite playlists from the local database. A tap opens the playlist, which needs network;
 * a long press offers removal.
 */
public class FavoritePlaylistFragment extends BaseFragment {
    PlaylistAdapter         playlistAdapter;
    ArrayList<Playlist>     playlists;
    ListView                listView;
    PlaylistFavoriteDb      database;
    boolean                 online =false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_favorite_playlist,container, false);
        listView = view.findViewById(R.id.lvFavoritePlaylist);
        database =  new PlaylistFavoriteDb(getActivity());
        // playlists is the same list the adapter holds, so removing from it changes the rows after
        // notifyDataSetChanged.
        playlists = database.getAllPlaylists();                                                         //lấy tất cả playlist từ database
        playlistAdapter = new PlaylistAdapter(playlists,getContext());
        listView.setAdapter(playlistAdapter);                                                           // hiển thị danh sách playlist lên listView
        playlistAdapter.notifyDataSetChanged();                                                         // thong bao du lieu co su thay doi
        listView.setOnItemClickListener(itemClickListener);                                             //thiet lap su kien click
        listView.setOnItemLongClickListener(itemLongClickListener);                                     // thiet lap su kien long click
        return view ;
    }

    AdapterView.OnItemClickListener itemClickListener =new AdapterView.OnItemClickListener() {          //khoi tao click vao moi item trong list view

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Without a connection only a toast is shown and no screen is started.
            online = NetworkChecker.isConnected(getContext());
            if (online==true){                                                                          //kiem tra xem trang thai ket noi, neu len mang moi moi
                Intent intent = new Intent(getActivity(), PlaylistsEnglish.class);
                // PlaylistsEnglish reads these two extras by key, so the keys must stay in step
                // with it.
                intent.putExtra("PLAYLIST_ID", playlistAdapter.getPlaylist(position).getPlaylistId());
                intent.putExtra("PLAYLIST_NAME", playlistAdapter.getPlaylist(position).getTitle());
                startActivity(intent);
            }else {
                Toast.makeText(getContext(),"You need turn on network or wifi!",Toast.LENGTH_SHORT).show();

            }
        }
    };

    AdapterView.OnItemLongClickListener itemLongClickListener =new AdapterView.OnItemLongClickListener() { // khoi tao long click

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            AlertDialog.Builder dialogBuilder =new AlertDialog.Builder(getContext());
            dialogBuilder.setMessage("Do you want to remove this playlist?");                           // bat hop thoai khi nguoi dung click long vao 1 item
            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Order matters. Both steps look up the playlist by position, so the database
                    // delete must come first; after remove, position points to the next playlist,
                    // or is out of range for the last one.
                    database.deletePlaylist(playlistAdapter.getPlaylist(position));                     // xoa khoi database
                    // remove(Object) relies on equals, which Playlist does not override, so this
                    // removes the exact instance at position.
                    playlists.remove(playlistAdapter.getPlaylist(position));                            // xoa khoi danh sach trong listview
                    playlistAdapter.notifyDataSetChanged();                                             //thong bao playlistAdapter su lieu co su thay doi
                }
            });
            dialogBuilder.show();                                                                       // hiển thị hộp thoại lên màn hình
            // Returns true, so the long press is consumed and no item click follows on release.
            return true;
        }
    };
}
