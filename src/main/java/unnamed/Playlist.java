/*
 * Holds one playlist's id, avatar image address, title and video count, all as strings. The count
 * is shown as text as it stands, and the avatar is passed to the image loader. PlaylistFavoriteDb
 * rebuilds these objects from its table, and PlaylistFavoriteDb.deletePlaylist and
 * isPlaylistFavorite match rows by the playlist id.
 */
package unnamed;

public class Playlist {
    private String playlistId;
    private String imgAvatar;
    private String title;
    private String numberVideos;
    /**
     * Set by PlaylistFavoriteDb.getAllPlaylists to the row's order in the query result, counting
     * from 0.
     */
    public int position;
    public Playlist(){

    }

    public Playlist(String playlistId, String imgAvatar, String title, String numberVideos) {
        this.playlistId = playlistId;
        this.imgAvatar = imgAvatar;
        this.title = title;
        this.numberVideos = numberVideos;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getImgAvatar() {
        return imgAvatar;
    }

    public void setImgAvatar(String imgAvatar) {
        this.imgAvatar = imgAvatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumberVideos() {
        return numberVideos;
    }

    public void setNumberVideos(String numberVideos) {
        this.numberVideos = numberVideos;
    }
}
