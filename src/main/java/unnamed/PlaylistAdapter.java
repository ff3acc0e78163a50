/*
 * Turns a list of Playlist objects into item_playlist rows with title, video count, thumbnail and
 * an add-to-favourites button. On each bind the adapter asks PlaylistFavoriteDb whether the
 * playlist is already stored and hides the button if it is. Tapping the button opens a Yes/No
 * dialog, and Yes inserts the playlist and hides the button. FavoritePlaylistFragment shares the
 * list with this adapter and uses getPlaylist(position) to find which entry to delete, so
 * positions must match the list's current order.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennevik.englishlearning.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class PlaylistAdapter extends BaseAdapter{
    ArrayList<Playlist> playlists;
    LayoutInflater inflater;

    public PlaylistAdapter(){

    }

    public PlaylistAdapter(ArrayList<Playlist> playlists,Context context){
        this.playlists =playlists;
        inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Playlist getPlaylist(int index){
        return playlists.get(index);
    }

    /**
     * This only swaps the reference, so the widget redraws only after notifyDataSetChanged is
     * called.
     */
    public void setPlaylists(ArrayList<Playlist> playlists){
        this.playlists = playlists;
    }

    @Override
    public int getCount() {
        return playlists.size();
    }

    @Override
    public Object getItem(int position) {
        return getPlaylist(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Playlist playlist= getPlaylist(position);
        final Context context =parent.getContext();
        // A helper is made on every bind, and isPlaylistFavorite below opens and closes the
        // database, so each row shown costs one query.
        final PlaylistFavoriteDb database =new PlaylistFavoriteDb(context);
        if (convertView== null){
            convertView = inflater.inflate(R.layout.item_playlist,null);
        }
        TextView                txtTitle            = convertView.findViewById(R.id.txtTitle);
        TextView                txtNumberVideos     = convertView.findViewById(R.id.txtNumberVideos);
        ImageView               imgThumbnail        = convertView.findViewById(R.id.imgThumbnail);
        final ImageButton       btnAddFavorite      = convertView.findViewById(R.id.btnAdd_Favorite);

        txtTitle.setText(playlist.getTitle());
        txtNumberVideos.setText(playlist.getNumberVideos());

        ImageLoader.getInstance().displayImage(playlist.getImgAvatar(),imgThumbnail);
        // Both branches set visibility because a recycled row keeps the visibility it had for the
        // previous playlist.
        if (database.isPlaylistFavorite(playlist)){
            btnAddFavorite.setVisibility(View.INVISIBLE);
        }else {
            btnAddFavorite.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and holds this row's playlist and button, so a
        // reused view never acts on the playlist it showed before.
        btnAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder =new AlertDialog.Builder(context);
                dialogBuilder.setIcon(R.mipmap.ic_launcher);
                dialogBuilder.setMessage("Do you want to add this to favorite playlist?");
                dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hiding the button right away gives feedback now, and later binds keep it
                        // hidden because isPlaylistFavorite then finds the row.
                        database.insertPlaylist(playlist);
                        btnAddFavorite.setVisibility(View.INVISIBLE);
                        Toast.makeText(context,"Add To Favorite",Toast.LENGTH_SHORT).show();

                    }
                });
                dialogBuilder.show();

            }
        });
        return convertView;
    }
}
