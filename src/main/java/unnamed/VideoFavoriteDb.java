/*
 * Stores favourite videos in an SQLite file with one table, TABLE_FAVORITE: an autoincrement id
 * followed by id_video, title, name_channel, times, views and thumbails, all text. getAllVideos
 * rebuilds Video objects from every row, insertVideo adds one row, deleteVideo removes rows by
 * video id, and isVideoFavorite checks whether a video id is present. FavoriteVideosFragment loads
 * its list from here and deletes through deleteVideo.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class VideoFavoriteDb extends SQLiteOpenHelper{
public VideoFavoriteDb(Context context) {
        // Version 1. A higher version runs onUpgrade, which drops the table and all stored
        // favourites.
        super(context, "database_Video.sqlite", null, 1);
        }
/*
* lấy danh sách các video yêu thích trong database
* */
    public ArrayList<Video> getAllVideos(){
        ArrayList<Video> videos = new ArrayList<>();
        SQLiteDatabase database = this.getWritableDatabase();
        String query = "SELECT * FROM TABLE_FAVORITE";
        Cursor cursor = database.rawQuery(query,null);
        // An empty table makes moveToFirst return false, so an empty list comes back.
        if (cursor.moveToFirst()){
            int i=0;
            do{
                Video video = new Video();
                // Index 0 is the autoincrement id, so indexes 1 to 6 map in declared order to
                // id_video, title, name_channel, times, views and thumbails.
                video.setVideoId(cursor.getString(1));
                video.setTitle(cursor.getString(2));
                video.setChannelName(cursor.getString(3));
                video.setDuration(cursor.getString(4));
                video.setViews(cursor.getString(5));
                video.setThumbnail(cursor.getString(6));
                // Row order from 0, so the first row read gets 0 and the next gets 1.
                video.position = i++;

                videos.add(video);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return   videos;
    }

    public void insertVideo(Video video){
        SQLiteDatabase database = this.getWritableDatabase();
        // Does nothing when onCreate has already made the table.
        database.execSQL("CREATE TABLE IF NOT EXISTS TABLE_FAVORITE(id INTEGER PRIMARY KEY AUTOINCREMENT, id_video TEXT NOT NULL, title TEXT NOT NULL,name_channel TEXT NOT NULL,times TEXT NOT NULL,views TEXT NOT NULL, thumbails TEXT NOT NULL)");
        ContentValues values = new ContentValues();
        values.put("id_video",video.getVideoId());
        values.put("title",video.getTitle());
        values.put("name_channel",video.getChannelName());
        values.put("times",video.getDuration());
        values.put("views",video.getViews());
        values.put("thumbails",video.getThumbnail());
        // There is no uniqueness check on id_video, so adding the same video twice stores two
        // rows.
        database.insert("TABLE_FAVORITE",null,values);
        database.close();
    }

    public void deleteVideo(Video video){
        SQLiteDatabase database = this.getWritableDatabase();
        // Removes every row with that video id, and none when nothing matches.
        database.delete("TABLE_FAVORITE","id_video=?", new String[]{video.getVideoId()});
        database.close();
    }

    public boolean isVideoFavorite(Video video){
        SQLiteDatabase database =this.getWritableDatabase();
        String query = "SELECT * FROM TABLE_FAVORITE WHERE id_video=?";
        Cursor cursor = database.rawQuery(query,new String[]{video.getVideoId()});
        // True when at least one row has the id.
        boolean favorite = cursor.moveToFirst();
        cursor.close();
        database.close();
        return favorite;
    }
    @Override
    public void onCreate(SQLiteDatabase database) {
        String query ="CREATE TABLE TABLE_FAVORITE(id INTEGER PRIMARY KEY AUTOINCREMENT, id_video TEXT NOT NULL, title TEXT NOT NULL,name_channel TEXT NOT NULL,times TEXT NOT NULL,views TEXT NOT NULL, thumbails TEXT NOT NULL)";
        database.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Dropping first lets onCreate's plain CREATE TABLE run without a name clash.
        database.execSQL("DROP TABLE IF EXISTS TABLE_FAVORITE");
        this.onCreate(database);
    }
}
