/*
 * Turns a list of Video objects into item_videos2 rows showing only the title and a thumbnail
 * loaded by the image loader singleton. Positions index straight into the held list. setVideos
 * replaces that list and does not redraw anything by itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevik.englishlearning.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter{
    ArrayList<Video> videos;
    LayoutInflater inflater;

    public VideoListAdapter(){

    }

    public VideoListAdapter(ArrayList<Video> videos, Context context){
        this.videos=videos;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public Video getVideo(int index){

        return videos.get(index);
    }

    /**
     * The caller must call notifyDataSetChanged after this for the list to redraw with the new
     * data.
     */
    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Video video= getVideo(position);
        // A recycled row is reused, and its title and image are overwritten below.
        if (convertView == null){
            convertView= inflater.inflate(R.layout.item_videos2,null);
        }
        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        ImageView imgThumbnail = convertView.findViewById(R.id.imgThumbnail);
        txtTitle.setText(video.getTitle());
        ImageLoader.getInstance().displayImage(video.getThumbnail(),imgThumbnail);
        return convertView;
    }
}
