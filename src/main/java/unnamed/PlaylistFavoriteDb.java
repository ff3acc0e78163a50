/*
 * Stores favourite playlists in an SQLite file with one table, PLAYLIST_FAVORITE: an autoincrement
 * id followed by the playlist id, avatar, title and video count as text. getAllPlaylists rebuilds
 * Playlist objects from every row, insertPlaylist adds one row, deletePlaylist removes rows by
 * playlist id, and isPlaylistFavorite checks whether a playlist id is present. PlaylistAdapter
 * uses the check and the insert, and FavoritePlaylistFragment uses the list and the delete.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class PlaylistFavoriteDb  extends SQLiteOpenHelper {

/**
* khoi tao database chứa các playlist
* */
    public PlaylistFavoriteDb(Context context) {
        // Version 1. Raising the version runs onUpgrade, which drops the table and every stored
        // favourite.
        super(context, "database_Playlist.sqlite", null, 1);
    }

    /**
     * lấy tất cả playlist yêu thích trong database
     * */
    public ArrayList<Playlist> getAllPlaylists(){
        ArrayList<Playlist> playlists = new ArrayList<Playlist>();
        SQLiteDatabase database= this.getWritableDatabase();
        String query ="SELECT * FROM PLAYLIST_FAVORITE";
        Cursor cursor = database.rawQuery(query,null);
        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (cursor.moveToFirst()){
            int i=0;
            do {
                Playlist playlist =new Playlist();
                // SELECT * returns columns in the order onCreate declared them, so index 0 is the
                // autoincrement id and indexes 1 to 4 are id_playlist, img_avata, title and
                // number_videos.
                playlist.setPlaylistId(cursor.getString(1));
                playlist.setImgAvatar(cursor.getString(2));
                playlist.setTitle(cursor.getString(3));
                playlist.setNumberVideos(cursor.getString(4));
                // Counts rows in result order, so the third row read gets position 2.
                playlist.position =i++;

                playlists.add(playlist);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return playlists;
    }

    /**
     * them 1 playlist vào danh sách yêu thích
     * @param playlist Playlist yêu thích người dùng chọn
     * */
    public void insertPlaylist(Playlist playlist){
        SQLiteDatabase database =this.getWritableDatabase();
        // IF NOT EXISTS makes this do nothing when onCreate has already made the table.
        database.execSQL("CREATE TABLE IF NOT EXISTS PLAYLIST_FAVORITE(id INTEGER PRIMARY KEY AUTOINCREMENT, id_playlist TEXT NOT NULL, img_avata TEXT NOT NULL,title TEXT NOT NULL,number_videos TEXT NOT NULL)");
        ContentValues values = new ContentValues();
        values.put("id_playlist", playlist.getPlaylistId());
        values.put("img_avata",playlist.getImgAvatar());
        values.put("title",playlist.getTitle());
        values.put("number_videos",playlist.getNumberVideos());
        // Nothing here checks id_playlist for duplicates, so inserting the same playlist twice
        // stores two rows.
        database.insert("PLAYLIST_FAVORITE",null,values);
        database.close();
    }

    /**
     * xoa bo Playlist trong danh sach yeu thich
     * @param playlist Playlist yeu thich bi nguoi dung bo khi thich
     * */
    public void deletePlaylist(Playlist playlist){
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every row with that playlist id, so duplicates go together, and nothing happens
        // when no row matches.
        database.delete("PLAYLIST_FAVORITE","id_playlist=?",new String[]{playlist.getPlaylistId()});
        database.close();
    }

    /**
     * playlist do co trong danh sach yeu thich ko
     * @param playlist playlist muon ktra
     * */
    public boolean isPlaylistFavorite(Playlist playlist){
        SQLiteDatabase database = this.getWritableDatabase();
        String query = "SELECT * FROM PLAYLIST_FAVORITE WHERE id_playlist=?";
        Cursor cursor = database.rawQuery(query,new String[]{playlist.getPlaylistId()});
        // moveToFirst is true when at least one row has the id, no matter how many match.
        boolean favorite = cursor.moveToFirst();
        cursor.close();
        database.close();
        return favorite;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String query ="CREATE TABLE PLAYLIST_FAVORITE(id INTEGER PRIMARY KEY AUTOINCREMENT, id_playlist TEXT NOT NULL, img_avata TEXT NOT NULL,title TEXT NOT NULL,number_videos TEXT NOT NULL)";
        database.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The old table is dropped first so that onCreate's plain CREATE TABLE does not hit an
        // existing table.
        database.execSQL("DROP TABLE IF EXISTS PLAYLIST_FAVORITE");
        this.onCreate(database);
    }
}
