/*
 * Turns a list of Video objects into rows of the item_videos layout, showing title, duration, view
 * count and a thumbnail. The thumbnail is fetched by the Universal Image Loader singleton. Rows
 * are coloured by each video's selected flag. FavoriteVideosFragment keeps the same list, removes
 * items from it and calls notifyDataSetChanged, and getCount and getView then read the shortened
 * list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevik.englishlearning.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FavoriteVideoAdapter extends BaseAdapter{
    ArrayList<Video> videos;
    LayoutInflater inflater;

    public FavoriteVideoAdapter(){

    }

    public FavoriteVideoAdapter(ArrayList<Video> videos, Context context) {
        this.videos = videos;
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public Video getVideo(int index){
        return videos.get(index);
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
        // Every row reports id 0, so the ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final  Video video =getVideo(position);
        // A recycled row is reused as is, and its text, colours and image are all overwritten
        // below.
        if (convertView ==null){
            convertView = inflater.inflate(R.layout.item_videos,null);
        }
        TextView txtTitle   = convertView.findViewById(R.id.txtTitle);
        TextView txtTimes   = convertView.findViewById(R.id.txtTimes);
        TextView txtViews   = convertView.findViewById(R.id.txtViews);
        ImageView imgThumbnail = convertView.findViewById(R.id.imgThumbnail);

        txtTimes.setText(video.getDuration());
        txtTitle.setText(video.getTitle());
        txtViews.setText(video.getViews());

        // Both branches set the colours because a recycled row still has the colour of the video
        // it last showed.
        if (video.selected){
            txtTitle.setTextColor(Color.parseColor("#FF4081"));
            txtViews.setTextColor(Color.parseColor("#FF4081"));
        }else {
            txtTitle.setTextColor(Color.parseColor("#000000"));
            txtViews.setTextColor(Color.parseColor("#000000"));
        }
        // displayImage loads the image into the view in the background instead of blocking
        // getView.
        ImageLoader.getInstance().displayImage(video.getThumbnail(),imgThumbnail);
        return convertView;
    }
}
