/*
 * Holds one video's id, title, channel name, duration, view count and thumbnail address, all as
 * strings. It is Serializable, so a list of videos can be put into a Bundle and passed to the
 * playback screen. FavoriteVideoAdapter reads the public selected flag to pick row colours, and
 * VideoFavoriteDb fills in position from the row order.
 */
package unnamed;

import java.io.Serializable;

public class Video implements Serializable {
    private String videoId;
    private String title;
    private String channelName;
    private String duration;
    private String views;
    private String thumbnail;
    /**
     * Public and read directly by FavoriteVideoAdapter.getView to choose the highlight colour.
     */
    public boolean selected;
    public int position;
    public Video(){
        // Same as the Java default. VideoFavoriteDb builds its objects through this constructor
        // and then fills in the fields with setters.
        selected=false;
    }

    /**
     * Leaves selected false and position 0, the Java defaults.
     */
    public Video(String videoId, String title, String channelName, String duration, String views, String thumbnail) {
        this.videoId = videoId;
        this.title = title;
        this.channelName = channelName;
        this.duration = duration;
        this.views = views;
        this.thumbnail = thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setSelected(boolean selected){
        this.selected=selected;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
