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

import com.fennevik.englishlearning.R;
import com.fennevik.englishlearning.activity.PlayVideoActivity;

import java.util.ArrayList;

/**
 * Shows favorite videos from the local database. A tap plays the video; a long press offers
 * removal.
 */
public class FavoriteVideosFragment extends BaseFragment {
    FavoriteVideoAdapter        videoAdapter;
    ArrayList<Video>            videos;
    ListView                    listView;
    VideoFavoriteDb             database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_video,container,false);
        listView = view.findViewById(R.id.lvFavoriteVideo);
        database = new VideoFavoriteDb(getActivity());
        // videos is the adapter's own list, so edits to it appear after notifyDataSetChanged.
        videos=database.getAllVideos();                                                                 // lấy tất cả video ưu thích trong database
        videoAdapter = new FavoriteVideoAdapter(videos,getContext());
        videoAdapter.notifyDataSetChanged();                                                            // thong bao có sự thay đỗi dữ liệu
        listView.setAdapter(videoAdapter);                                                              // hiển thị danh sách lên listview
        listView.setOnItemClickListener(itemClickListener);                                             //thiet lap su kien click
        listView.setOnItemLongClickListener(itemLongClickListener);                                     // thiet lap su kien long click
        return view;
    }
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // Sends the whole list plus the tapped index, so the player gets every favorite, not
            // just one. PlayVideoActivity reads these keys inside "BUNDLE", so they must match it.
            bundle.putSerializable("LIST_ADAPTER", videos);
            bundle.putInt("send_INDEX", position);
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);                         // goi màn hình play video
            intent.putExtra("BUNDLE", bundle);
            startActivity(intent);

        }

    };

    AdapterView.OnItemLongClickListener  itemLongClickListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            AlertDialog.Builder dialogBuilder =new AlertDialog.Builder(getContext());
            dialogBuilder.setMessage("Do you want to remove this video?");                              // hiển thị hộp thoại khi có sự kiện click vào
            dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                   // Delete from the database first. Both lines look up by position, and after
                   // remove the same position refers to the next video, or is out of range for the
                   // last one.
                   database.deleteVideo(videoAdapter.getVideo(position));                               // Xóa video trong database
                    // Removes the exact instance at position, since Video does not override
                    // equals.
                    videos.remove(videoAdapter.getVideo(position));                                     // xóa video ra khỏi của dữ liệu ListView
                    videoAdapter.notifyDataSetChanged();                                                // thong bao có sự thay đỗi dữ liệu
                }
            });
            dialogBuilder.show();
            // Returns true, so the long press is consumed and no item click follows on release.
            return true;
        }
    };

}
